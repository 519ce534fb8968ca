package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import di.Factory;

import com.dranolio.nutrition.dashboard.webservice.DashboardApi;

import inject.DependencyProvider;

import retrofit2.Retrofit;

/**
 * Supplies DashboardApi as a Retrofit proxy created by the module.
 */
public final class NutritionWebserviceModule_ProvideDashboardApiFactory implements Factory<DashboardApi> {
  private final NutritionWebserviceModule module;

  private final DependencyProvider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideDashboardApiFactory(NutritionWebserviceModule module,
      DependencyProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DashboardApi get() {
    return provideDashboardApi(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideDashboardApiFactory create(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideDashboardApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The result passes through g_2.d.
   */
  public static DashboardApi provideDashboardApi(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    DashboardApi api = instance.provideDashboardApi(retrofit);
    g_2.d(api);
    return api;
  }
}
