/*
 * Supplies a CookbookManager built from two dependencies, the authorized Retrofit and a
 * NutritionApiExceptionFunc. get() fetches both from their providers and forwards them to the
 * module, whose result is null-checked. Both providers must be able to resolve before a manager
 * can be made.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.cookbook.network.CookbookManager;
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideCookbookManagerFactory implements Factory<CookbookManager> {
  private final NutritionWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Typically backed by the NutritionApiExceptionFunc factory in this package. It is fetched
   * separately on each get(), so the manager gets whatever instance that binding yields at that
   * moment.
   */
  private final Provider<NutritionApiExceptionFunc> exceptionFuncProvider;

  public NutritionWebserviceModule_ProvideCookbookManagerFactory(NutritionWebserviceModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.exceptionFuncProvider = exceptionFuncProvider;
  }

  @Override
  public CookbookManager get() {
    // The Retrofit is fetched before the func. Each call builds a new manager through the module,
    // since this factory keeps nothing between calls.
    return provideCookbookManager(module, retrofitProvider.get(), exceptionFuncProvider.get());
  }

  public static NutritionWebserviceModule_ProvideCookbookManagerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider,
      Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
    return new NutritionWebserviceModule_ProvideCookbookManagerFactory(module, retrofitProvider, exceptionFuncProvider);
  }

  /**
   * The same construction without a factory instance. The manager goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static CookbookManager provideCookbookManager(NutritionWebserviceModule instance,
      Retrofit retrofit, NutritionApiExceptionFunc exceptionFunc) {
    CookbookManager manager = instance.provideCookbookManager(retrofit, exceptionFunc);
    // A null manager from the module stops here with NullPointerException.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
