package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import di.Factory;

import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseRestController;

import inject.DependencyProvider;

import retrofit2.Retrofit;

/**
 * Supplies ExerciseRestController as a Retrofit proxy created by the module.
 */
public final class NutritionWebserviceModule_ProvideExerciseRestControllerFactory implements Factory<ExerciseRestController> {
  private final NutritionWebserviceModule module;

  private final DependencyProvider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideExerciseRestControllerFactory(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExerciseRestController get() {
    return provideExerciseRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideExerciseRestControllerFactory create(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideExerciseRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The controller passes through g_2.d before return.
   */
  public static ExerciseRestController provideExerciseRestController(
      NutritionWebserviceModule instance, Retrofit retrofit) {
    ExerciseRestController controller = instance.provideExerciseRestController(retrofit);
    g_2.d(controller);
    return controller;
  }
}
