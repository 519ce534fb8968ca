/*
 * Lets Dagger obtain WorkoutsPrefetchWorker.Factory objects built from a RefreshWorkouts provider
 * and a WorkoutDao provider. create stores both providers, get goes through provideInstance to
 * construct a fresh worker factory, and newFactory does the same construction for callers outside
 * the component.
 */
package com.dranolio.workout.worker;

import com.dranolio.workout.persistence.daos.WorkoutDao;
import com.dranolio.workout.usecase.RefreshWorkouts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies WorkoutsPrefetchWorker.Factory instances from a RefreshWorkouts provider and a
 * WorkoutDao provider.
 */
public final class WorkoutsPrefetchWorker_Factory_Factory implements Factory<WorkoutsPrefetchWorker.Factory> {
  private final Provider<RefreshWorkouts> refreshWorkoutProvider;

  private final Provider<WorkoutDao> workoutDaoProvider;

  public WorkoutsPrefetchWorker_Factory_Factory(Provider<RefreshWorkouts> refreshWorkoutProvider,
      Provider<WorkoutDao> workoutDaoProvider) {
    this.refreshWorkoutProvider = refreshWorkoutProvider;
    this.workoutDaoProvider = workoutDaoProvider;
  }

  @Override
  public WorkoutsPrefetchWorker.Factory get() {
    return provideInstance(refreshWorkoutProvider, workoutDaoProvider);
  }

  public static WorkoutsPrefetchWorker.Factory provideInstance(
      Provider<RefreshWorkouts> refreshWorkoutProvider, Provider<WorkoutDao> workoutDaoProvider) {
    // Neither provider is invoked here, so constructing a worker factory resolves no use case and
    // no dao. The order, use case then dao, must match the worker factory's constructor.
    return new WorkoutsPrefetchWorker.Factory(refreshWorkoutProvider, workoutDaoProvider);
  }

  public static WorkoutsPrefetchWorker_Factory_Factory create(
      Provider<RefreshWorkouts> refreshWorkoutProvider, Provider<WorkoutDao> workoutDaoProvider) {
    return new WorkoutsPrefetchWorker_Factory_Factory(refreshWorkoutProvider, workoutDaoProvider);
  }

  public static WorkoutsPrefetchWorker.Factory newFactory(Provider<RefreshWorkouts> refreshWorkout,
      Provider<WorkoutDao> workoutDao) {
    return new WorkoutsPrefetchWorker.Factory(refreshWorkout, workoutDao);
  }
}
