/*
 * Builds GetExercises objects from an ExerciseDao and a RefreshExercises, each supplied through a
 * Provider. get calls provideInstance, which pulls both dependencies from their providers on every
 * call and passes them to a new GetExercises. create builds the factory from the two providers.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.persistence.daos.ExerciseDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetExercises_Factory implements Factory<GetExercises> {
  private final Provider<ExerciseDao> exerciseDaoProvider;

  private final Provider<RefreshExercises> refreshExercisesProvider;

  public GetExercises_Factory(Provider<ExerciseDao> exerciseDaoProvider,
      Provider<RefreshExercises> refreshExercisesProvider) {
    this.exerciseDaoProvider = exerciseDaoProvider;
    this.refreshExercisesProvider = refreshExercisesProvider;
  }

  @Override
  public GetExercises get() {
    return provideInstance(exerciseDaoProvider, refreshExercisesProvider);
  }

  public static GetExercises provideInstance(Provider<ExerciseDao> exerciseDaoProvider,
      Provider<RefreshExercises> refreshExercisesProvider) {
    return new GetExercises(exerciseDaoProvider.get(), refreshExercisesProvider.get());
  }

  public static GetExercises_Factory create(Provider<ExerciseDao> exerciseDaoProvider,
      Provider<RefreshExercises> refreshExercisesProvider) {
    return new GetExercises_Factory(exerciseDaoProvider, refreshExercisesProvider);
  }

  /**
   * Takes both dependencies directly, so no Provider is consulted; the argument order matches the
   * constructor, with the DAO first and the refresher second.
   */
  public static GetExercises newGetExercises(ExerciseDao exerciseDao,
      RefreshExercises refreshExercises) {
    return new GetExercises(exerciseDao, refreshExercises);
  }
}
