/*
 * Dagger factory for the ApiLocale string: get() reads a Context from its provider and returns
 * RetrofitModule.provideLocale's value, rejecting null with NullPointerException.
 */
package com.dranolio.nutrition.core.module.webservice;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitModule_ProvideLocaleFactory implements Factory<String> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideLocaleFactory(
      RetrofitModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideLocale(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideLocaleFactory create(
      RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideLocaleFactory(module, contextProvider);
  }

  public static String provideLocale(RetrofitModule instance, Context context) {
    String locale = instance.provideLocale(context);
    // A missing string resource makes getString throw Resources.NotFoundException before this
    // check is reached.
    Preconditions.checkNotNullFromProvides(locale);
    return locale;
  }
}
