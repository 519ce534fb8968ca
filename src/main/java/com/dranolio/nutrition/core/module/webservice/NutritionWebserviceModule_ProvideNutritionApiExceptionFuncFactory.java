/*
 * Produces the NutritionApiExceptionFunc by fetching a Retrofit from its provider and letting the
 * module build a func around that instance's NutritionApiError converter. The same func type is
 * what the CookbookManager factory in this package takes as its second input.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory implements Factory<NutritionApiExceptionFunc> {
  private final NutritionWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NutritionApiExceptionFunc get() {
    // Each call makes the module repeat the converter lookup and build a new func, since this
    // factory keeps none.
    return provideNutritionApiExceptionFunc(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The func passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static NutritionApiExceptionFunc provideNutritionApiExceptionFunc(
      NutritionWebserviceModule instance, Retrofit retrofit) {
    NutritionApiExceptionFunc func = instance.provideNutritionApiExceptionFunc(retrofit);
    // A null func from the module stops here with NullPointerException.
    Preconditions.checkNotNullFromProvides(func);
    return func;
  }
}
