/*
 * Provides the DashboardApi by asking its Retrofit provider for an instance and passing it to the
 * module's provideDashboardApi, then rejecting a null result. create() and the constructor take
 * the same two arguments.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.dashboard.webservice.DashboardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideDashboardApiFactory implements Factory<DashboardApi> {
  private final NutritionWebserviceModule module;

  /**
   * Resolved on every get(), not when the factory is built, so the Retrofit binding must be ready
   * only at request time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideDashboardApiFactory(NutritionWebserviceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardApi get() {
    // Each call delegates anew to the module; the factory holds no API object.
    return provideDashboardApi(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideDashboardApiFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideDashboardApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static DashboardApi provideDashboardApi(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    DashboardApi api = instance.provideDashboardApi(retrofit);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
