/*
 * Hands the injector an AssessmentRestController by fetching a Retrofit from its provider and
 * passing it to the module's provideAssessment1RestController. The injector builds the factory
 * through create(), or callers use the static method with their own module and Retrofit.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.assessment1.webservice.AssessmentRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideAssessment1RestControllerFactory implements Factory<AssessmentRestController> {
  private final NutritionWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideAssessment1RestControllerFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssessmentRestController get() {
    // Each call asks the module again; this factory does not cache the controller it returns.
    return provideAssessment1RestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideAssessment1RestControllerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideAssessment1RestControllerFactory(module, retrofitProvider);
  }

  /**
   * get() uses this static path, and it is also callable without a factory. The controller passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static AssessmentRestController provideAssessment1RestController(
      NutritionWebserviceModule instance, Retrofit retrofit) {
    AssessmentRestController controller = instance.provideAssessment1RestController(retrofit);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
