/*
 * Builds GetExercisesForWorkout objects from an ExerciseDao supplied through a Provider. get
 * delegates to provideInstance, which asks the provider for a DAO on every call and constructs a
 * new GetExercisesForWorkout each time. create wraps a provider in the factory, while
 * newGetExercisesForWorkout builds one directly from a DAO already in hand.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.persistence.daos.ExerciseDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetExercisesForWorkout_Factory implements Factory<GetExercisesForWorkout> {
  private final Provider<ExerciseDao> exerciseDaoProvider;

  public GetExercisesForWorkout_Factory(Provider<ExerciseDao> exerciseDaoProvider) {
    this.exerciseDaoProvider = exerciseDaoProvider;
  }

  @Override
  public GetExercisesForWorkout get() {
    return provideInstance(exerciseDaoProvider);
  }

  public static GetExercisesForWorkout provideInstance(
      Provider<ExerciseDao> exerciseDaoProvider) {
    return new GetExercisesForWorkout(exerciseDaoProvider.get());
  }

  public static GetExercisesForWorkout_Factory create(
      Provider<ExerciseDao> exerciseDaoProvider) {
    return new GetExercisesForWorkout_Factory(exerciseDaoProvider);
  }

  public static GetExercisesForWorkout newGetExercisesForWorkout(ExerciseDao exerciseDao) {
    return new GetExercisesForWorkout(exerciseDao);
  }
}
