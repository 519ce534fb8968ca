/*
 * Dagger factory that asks the RetrofitModule it was built with for the AppSource; get() and the
 * static provideAppSource both go through the module method, and checkNotNullFromProvides throws
 * NullPointerException if it returns null. create() makes a new factory on every call.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.util.AppSource;

public final class RetrofitModule_ProvideAppSourceFactory implements Factory<AppSource> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideAppSourceFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public AppSource get() {
    return provideAppSource(module);
  }

  public static RetrofitModule_ProvideAppSourceFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideAppSourceFactory(module);
  }

  public static AppSource provideAppSource(RetrofitModule instance) {
    AppSource source = instance.provideAppSource();
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
