/*
 * Builds GetWorkoutVariations objects from a WorkoutDao supplied through a Provider. get delegates
 * to provideInstance, which asks the provider for a DAO on every call and wraps it in a new
 * GetWorkoutVariations. create builds the factory from a provider, and newGetWorkoutVariations
 * uses a DAO already in hand.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.persistence.daos.WorkoutDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWorkoutVariations_Factory implements Factory<GetWorkoutVariations> {
  private final Provider<WorkoutDao> workoutDaoProvider;

  public GetWorkoutVariations_Factory(Provider<WorkoutDao> workoutDaoProvider) {
    this.workoutDaoProvider = workoutDaoProvider;
  }

  @Override
  public GetWorkoutVariations get() {
    return provideInstance(workoutDaoProvider);
  }

  public static GetWorkoutVariations provideInstance(Provider<WorkoutDao> workoutDaoProvider) {
    return new GetWorkoutVariations(workoutDaoProvider.get());
  }

  public static GetWorkoutVariations_Factory create(Provider<WorkoutDao> workoutDaoProvider) {
    return new GetWorkoutVariations_Factory(workoutDaoProvider);
  }

  public static GetWorkoutVariations newGetWorkoutVariations(WorkoutDao workoutDao) {
    return new GetWorkoutVariations(workoutDao);
  }
}
