/*
 * Supplies the LoggingRestController by fetching a Retrofit from its provider and passing it to
 * the module's provideLoggingRestController. get() and the static method share one path, so both
 * reject a null controller.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.recipe.details.webservice.LoggingRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideLoggingRestControllerFactory implements Factory<LoggingRestController> {
  private final NutritionWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideLoggingRestControllerFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoggingRestController get() {
    // Each request reaches the module again; no controller is kept between calls.
    return provideLoggingRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideLoggingRestControllerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    // Wraps the module and provider in a new factory; the arguments are stored as given.
    return new NutritionWebserviceModule_ProvideLoggingRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The controller passes through Preconditions.checkNotNullFromProvides.
   */
  public static LoggingRestController provideLoggingRestController(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    LoggingRestController controller = instance.provideLoggingRestController(retrofit);
    // A null controller from the module raises NullPointerException.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
