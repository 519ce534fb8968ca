/*
 * Dagger factory for the default header interceptor: get() takes a Context from its provider and
 * passes it to RetrofitModule.provideDefaultHeaderInterceptor through the static helper.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.dranolio.nutrition.core.module.webservice;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDefaultHeaderInterceptorFactory
    implements Factory<Interceptor> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideDefaultHeaderInterceptorFactory(
      RetrofitModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The context is read from its provider on every call and goes straight to the interceptor's
    // constructor.
    return provideDefaultHeaderInterceptor(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideDefaultHeaderInterceptorFactory create(
      RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideDefaultHeaderInterceptorFactory(module, contextProvider);
  }

  public static Interceptor provideDefaultHeaderInterceptor(RetrofitModule instance,
      Context context) {
    Interceptor interceptor = instance.provideDefaultHeaderInterceptor(context);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
