/*
 * Dagger factory for the HTTP cache: get() reads a Context from its provider and asks
 * RetrofitModule.provideHttpCache for a Cache, rejecting null with NullPointerException.
 */
package com.dranolio.nutrition.core.module.webservice;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Cache;

import javax.inject.Provider;

public final class RetrofitModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideHttpCacheFactory(
      RetrofitModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Each call builds a new Cache object over the same HttpCache directory, because nothing is
    // held here.
    return provideHttpCache(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideHttpCacheFactory create(
      RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideHttpCache(RetrofitModule instance, Context context) {
    Cache cache = instance.provideHttpCache(context);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
