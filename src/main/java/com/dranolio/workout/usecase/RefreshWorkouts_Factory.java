/*
 * Builds RefreshWorkouts use cases for Dagger by pulling a WorkoutApi and a WorkoutDao from two
 * providers and passing them to the constructor. get delegates to the static provideInstance,
 * which asks each provider once per call. create wraps the two providers into a factory, and
 * newRefreshWorkouts skips providers when the caller already holds both instances.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.network.WorkoutApi;
import com.dranolio.workout.persistence.daos.WorkoutDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshWorkouts_Factory implements Factory<RefreshWorkouts> {
  private final Provider<WorkoutApi> apiProvider;

  private final Provider<WorkoutDao> workoutDaoProvider;

  public RefreshWorkouts_Factory(Provider<WorkoutApi> apiProvider, Provider<WorkoutDao> workoutDaoProvider) {
    this.apiProvider = apiProvider;
    this.workoutDaoProvider = workoutDaoProvider;
  }

  @Override
  public RefreshWorkouts get() {
    return provideInstance(apiProvider, workoutDaoProvider);
  }

  public static RefreshWorkouts provideInstance(Provider<WorkoutApi> apiProvider, Provider<WorkoutDao> workoutDaoProvider) {
    // Providers are resolved in argument order, the api first and then the dao.
    return new RefreshWorkouts(apiProvider.get(), workoutDaoProvider.get());
  }

  public static RefreshWorkouts_Factory create(Provider<WorkoutApi> apiProvider, Provider<WorkoutDao> workoutDaoProvider) {
    return new RefreshWorkouts_Factory(apiProvider, workoutDaoProvider);
  }

  public static RefreshWorkouts newRefreshWorkouts(WorkoutApi api, WorkoutDao workoutDao) {
    return new RefreshWorkouts(api, workoutDao);
  }
}
