/*
 * Yields the DranolioApiExceptionFunc by passing a Retrofit from its provider to the module, which
 * looks up an ErrorResponse converter on it and wraps that converter. The result is null-checked
 * before it reaches the caller.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory implements Factory<DranolioApiExceptionFunc> {
  private final NutritionWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DranolioApiExceptionFunc get() {
    // Each call fetches a Retrofit and repeats the converter lookup inside the module, so no func
    // is cached here.
    return provideDranolioApiExceptionFunc(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideDranolioApiExceptionFuncFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The func passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DranolioApiExceptionFunc provideDranolioApiExceptionFunc(
      NutritionWebserviceModule instance, Retrofit retrofit) {
    DranolioApiExceptionFunc func = instance.provideDranolioApiExceptionFunc(retrofit);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(func);
    return func;
  }
}
