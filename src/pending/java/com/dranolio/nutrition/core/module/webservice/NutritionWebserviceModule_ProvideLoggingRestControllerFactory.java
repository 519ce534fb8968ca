package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import di.Factory;

import com.dranolio.nutrition.recipe.details.webservice.LoggingRestController;

import inject.DependencyProvider;

import retrofit2.Retrofit;

/**
 * Supplies LoggingRestController as a Retrofit proxy created by the module.
 */
public final class NutritionWebserviceModule_ProvideLoggingRestControllerFactory implements Factory<LoggingRestController> {
  private final NutritionWebserviceModule module;

  private final DependencyProvider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideLoggingRestControllerFactory(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoggingRestController get() {
    return provideLoggingRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideLoggingRestControllerFactory create(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideLoggingRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The controller passes through g_2.d.
   */
  public static LoggingRestController provideLoggingRestController(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    LoggingRestController controller = instance.provideLoggingRestController(retrofit);
    g_2.d(controller);
    return controller;
  }
}
