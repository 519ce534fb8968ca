/*
 * Gives the injector an ExerciseRestController by fetching an authorized Retrofit from its
 * provider and handing it to the module's provideExerciseRestController. A null result is rejected
 * before it is returned.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideExerciseRestControllerFactory implements Factory<ExerciseRestController> {
  private final NutritionWebserviceModule module;

  /**
   * Looked up lazily on each get(), so building this factory does not require a Retrofit to exist
   * yet.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideExerciseRestControllerFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExerciseRestController get() {
    // Nothing is cached, so every call reaches the module and whatever retrofit.create returns
    // there.
    return provideExerciseRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideExerciseRestControllerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    // Builds a new factory around the given module and provider, with no further checks.
    return new NutritionWebserviceModule_ProvideExerciseRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The controller passes through Preconditions.checkNotNullFromProvides before return.
   */
  public static ExerciseRestController provideExerciseRestController(
      NutritionWebserviceModule instance, Retrofit retrofit) {
    ExerciseRestController controller = instance.provideExerciseRestController(retrofit);
    // A null controller from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
