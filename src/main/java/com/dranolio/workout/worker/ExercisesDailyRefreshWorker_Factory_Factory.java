/*
 * Wires the Dagger graph to ExercisesDailyRefreshWorker.Factory. get, provideInstance and
 * newFactory all construct that factory directly, and create is how a component wraps its provider
 * in this class.
 */
package com.dranolio.workout.worker;

import com.dranolio.workout.usecase.RefreshExercises;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies ExercisesDailyRefreshWorker.Factory instances, each holding the RefreshExercises
 * provider rather than an instance.
 */
public final class ExercisesDailyRefreshWorker_Factory_Factory implements Factory<ExercisesDailyRefreshWorker.Factory> {
  private final Provider<RefreshExercises> refreshExercisesProvider;

  public ExercisesDailyRefreshWorker_Factory_Factory(Provider<RefreshExercises> refreshExercisesProvider) {
    this.refreshExercisesProvider = refreshExercisesProvider;
  }

  @Override
  public ExercisesDailyRefreshWorker.Factory get() {
    return provideInstance(refreshExercisesProvider);
  }

  public static ExercisesDailyRefreshWorker.Factory provideInstance(Provider<RefreshExercises> refreshExercisesProvider) {
    // The provider is handed on without calling get, so no RefreshExercises is built here. When
    // one is resolved is left to the worker factory.
    return new ExercisesDailyRefreshWorker.Factory(refreshExercisesProvider);
  }

  public static ExercisesDailyRefreshWorker_Factory_Factory create(Provider<RefreshExercises> refreshExercisesProvider) {
    return new ExercisesDailyRefreshWorker_Factory_Factory(refreshExercisesProvider);
  }

  public static ExercisesDailyRefreshWorker.Factory newFactory(Provider<RefreshExercises> refreshExercises) {
    return new ExercisesDailyRefreshWorker.Factory(refreshExercises);
  }
}
