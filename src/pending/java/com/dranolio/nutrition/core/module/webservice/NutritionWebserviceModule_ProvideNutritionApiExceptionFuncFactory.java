package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import di.Factory;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;

import inject.DependencyProvider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory implements Factory<NutritionApiExceptionFunc> {
  private final NutritionWebserviceModule module;

  private final DependencyProvider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NutritionApiExceptionFunc get() {
    return provideNutritionApiExceptionFunc(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory create(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideNutritionApiExceptionFuncFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The func passes through g_2.d before it is returned.
   */
  public static NutritionApiExceptionFunc provideNutritionApiExceptionFunc(
      NutritionWebserviceModule instance, Retrofit retrofit) {
    NutritionApiExceptionFunc func = instance.provideNutritionApiExceptionFunc(retrofit);
    g_2.d(func);
    return func;
  }
}
