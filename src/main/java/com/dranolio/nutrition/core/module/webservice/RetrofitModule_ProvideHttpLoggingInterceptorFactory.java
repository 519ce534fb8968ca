/*
 * Dagger factory for the logging interceptor. get() and the static helper both call
 * RetrofitModule.provideHttpLoggingInterceptor, which takes no arguments, and throw
 * NullPointerException if it returns null. create() makes a new factory on every call.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHttpLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static RetrofitModule_ProvideHttpLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static Interceptor provideHttpLoggingInterceptor(RetrofitModule instance) {
    Interceptor interceptor = instance.provideHttpLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
