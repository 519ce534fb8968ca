/*
 * Builds GetWorkoutBySlug objects from a WorkoutApi and a WorkoutDao supplied through Providers.
 * get calls provideInstance, which resolves both providers on every call and hands them to a new
 * GetWorkoutBySlug. create wraps the two providers in a factory, and newGetWorkoutBySlug
 * constructs directly from existing instances.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.network.WorkoutApi;
import com.dranolio.workout.persistence.daos.WorkoutDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWorkoutBySlug_Factory implements Factory<GetWorkoutBySlug> {
  private final Provider<WorkoutApi> apiProvider;

  private final Provider<WorkoutDao> workoutDaoProvider;

  public GetWorkoutBySlug_Factory(Provider<WorkoutApi> apiProvider,
      Provider<WorkoutDao> workoutDaoProvider) {
    this.apiProvider = apiProvider;
    this.workoutDaoProvider = workoutDaoProvider;
  }

  @Override
  public GetWorkoutBySlug get() {
    return provideInstance(apiProvider, workoutDaoProvider);
  }

  public static GetWorkoutBySlug provideInstance(Provider<WorkoutApi> apiProvider,
      Provider<WorkoutDao> workoutDaoProvider) {
    // The API comes before the DAO here, matching the GetWorkoutBySlug constructor's parameter
    // order.
    return new GetWorkoutBySlug(apiProvider.get(), workoutDaoProvider.get());
  }

  public static GetWorkoutBySlug_Factory create(Provider<WorkoutApi> apiProvider,
      Provider<WorkoutDao> workoutDaoProvider) {
    return new GetWorkoutBySlug_Factory(apiProvider, workoutDaoProvider);
  }

  public static GetWorkoutBySlug newGetWorkoutBySlug(WorkoutApi api, WorkoutDao workoutDao) {
    return new GetWorkoutBySlug(api, workoutDao);
  }
}
