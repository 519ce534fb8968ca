/*
 * Dagger factory for the empty Interceptors set: get() and the static emptyInterceptorsSet both
 * call RetrofitModule's static method and throw NullPointerException on a null result. Needing no
 * module instance, create() always returns the one shared instance that InstanceHolder initialises
 * on first use.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;

import java.util.Set;

public final class RetrofitModule_EmptyInterceptorsSetFactory
    implements Factory<Set<Interceptor>> {
  @Override
  public Set<Interceptor> get() {
    return emptyInterceptorsSet();
  }

  public static RetrofitModule_EmptyInterceptorsSetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Interceptor> emptyInterceptorsSet() {
    Set<Interceptor> interceptors = RetrofitModule.emptyInterceptorsSet();
    Preconditions.checkNotNullFromProvides(interceptors);
    return interceptors;
  }

  private static final class InstanceHolder {
    private static final RetrofitModule_EmptyInterceptorsSetFactory INSTANCE = new RetrofitModule_EmptyInterceptorsSetFactory();
  }
}
