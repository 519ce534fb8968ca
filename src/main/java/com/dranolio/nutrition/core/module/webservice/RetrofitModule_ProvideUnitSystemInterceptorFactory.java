/*
 * Dagger factory for the unit system interceptor; get() and the static helper call
 * RetrofitModule.provideUnitSystemInterceptor and throw NullPointerException on null, and create()
 * returns a new factory on every call.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideUnitSystemInterceptorFactory
    implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideUnitSystemInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideUnitSystemInterceptor(module);
  }

  public static RetrofitModule_ProvideUnitSystemInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideUnitSystemInterceptorFactory(module);
  }

  public static Interceptor provideUnitSystemInterceptor(RetrofitModule instance) {
    Interceptor interceptor = instance.provideUnitSystemInterceptor();
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
