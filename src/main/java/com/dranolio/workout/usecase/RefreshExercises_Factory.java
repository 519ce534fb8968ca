/*
 * Builds RefreshExercises objects from a WorkoutApi and an ExerciseDao supplied through Providers.
 * get calls provideInstance, which resolves both providers on every call, API first and DAO
 * second, and passes them to a new RefreshExercises. create builds the provider-backed factory,
 * and newRefreshExercises constructs directly from existing instances.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.network.WorkoutApi;
import com.dranolio.workout.persistence.daos.ExerciseDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshExercises_Factory implements Factory<RefreshExercises> {
  private final Provider<WorkoutApi> apiProvider;

  private final Provider<ExerciseDao> exerciseDaoProvider;

  public RefreshExercises_Factory(Provider<WorkoutApi> apiProvider,
      Provider<ExerciseDao> exerciseDaoProvider) {
    this.apiProvider = apiProvider;
    this.exerciseDaoProvider = exerciseDaoProvider;
  }

  @Override
  public RefreshExercises get() {
    return provideInstance(apiProvider, exerciseDaoProvider);
  }

  public static RefreshExercises provideInstance(Provider<WorkoutApi> apiProvider,
      Provider<ExerciseDao> exerciseDaoProvider) {
    return new RefreshExercises(apiProvider.get(), exerciseDaoProvider.get());
  }

  public static RefreshExercises_Factory create(Provider<WorkoutApi> apiProvider,
      Provider<ExerciseDao> exerciseDaoProvider) {
    return new RefreshExercises_Factory(apiProvider, exerciseDaoProvider);
  }

  public static RefreshExercises newRefreshExercises(WorkoutApi api, ExerciseDao exerciseDao) {
    return new RefreshExercises(api, exerciseDao);
  }
}
