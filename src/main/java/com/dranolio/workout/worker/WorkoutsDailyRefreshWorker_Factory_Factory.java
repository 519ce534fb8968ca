/*
 * Lets Dagger obtain WorkoutsDailyRefreshWorker.Factory objects. create stores one RefreshWorkouts
 * provider, and get, through provideInstance, wraps it in a new worker factory. newFactory builds
 * the same thing for code that holds a provider directly.
 */
package com.dranolio.workout.worker;

import com.dranolio.workout.usecase.RefreshWorkouts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies WorkoutsDailyRefreshWorker.Factory instances, a new one on every get call.
 */
public final class WorkoutsDailyRefreshWorker_Factory_Factory implements Factory<WorkoutsDailyRefreshWorker.Factory> {
  private final Provider<RefreshWorkouts> refreshWorkoutProvider;

  public WorkoutsDailyRefreshWorker_Factory_Factory(Provider<RefreshWorkouts> refreshWorkoutProvider) {
    this.refreshWorkoutProvider = refreshWorkoutProvider;
  }

  @Override
  public WorkoutsDailyRefreshWorker.Factory get() {
    return provideInstance(refreshWorkoutProvider);
  }

  public static WorkoutsDailyRefreshWorker.Factory provideInstance(Provider<RefreshWorkouts> refreshWorkoutProvider) {
    // The provider is passed through uncalled, so this step creates no RefreshWorkouts and needs
    // no WorkoutApi or WorkoutDao yet.
    return new WorkoutsDailyRefreshWorker.Factory(refreshWorkoutProvider);
  }

  public static WorkoutsDailyRefreshWorker_Factory_Factory create(
      Provider<RefreshWorkouts> refreshWorkoutProvider) {
    return new WorkoutsDailyRefreshWorker_Factory_Factory(refreshWorkoutProvider);
  }

  public static WorkoutsDailyRefreshWorker.Factory newFactory(
      Provider<RefreshWorkouts> refreshWorkout) {
    return new WorkoutsDailyRefreshWorker.Factory(refreshWorkout);
  }
}
