/*
 * Connects Dagger to RecommendedWorkoutsDailyRefreshWorker.Factory by holding one provider and
 * building a worker factory around it on each get. create builds this class from a component's
 * provider, and provideInstance is the static path that get uses. newFactory does the same
 * construction for callers outside the generated graph.
 */
package com.dranolio.workout.worker;

import com.dranolio.workout.usecase.RefreshRecommendedWorkouts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies RecommendedWorkoutsDailyRefreshWorker.Factory instances; every get call returns a new
 * factory sharing the same RefreshRecommendedWorkouts provider.
 */
public final class RecommendedWorkoutsDailyRefreshWorker_Factory_Factory implements Factory<RecommendedWorkoutsDailyRefreshWorker.Factory> {
  /**
   * Fixed at construction and reused by every get call.
   */
  private final Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider;

  public RecommendedWorkoutsDailyRefreshWorker_Factory_Factory(Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider) {
    this.refreshRecommendedWorkoutsProvider = refreshRecommendedWorkoutsProvider;
  }

  @Override
  public RecommendedWorkoutsDailyRefreshWorker.Factory get() {
    return provideInstance(refreshRecommendedWorkoutsProvider);
  }

  public static RecommendedWorkoutsDailyRefreshWorker.Factory provideInstance(Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider) {
    // Only the provider object crosses over and get is never called on it here, so building a
    // worker factory never creates a RefreshRecommendedWorkouts.
    return new RecommendedWorkoutsDailyRefreshWorker.Factory(refreshRecommendedWorkoutsProvider);
  }

  public static RecommendedWorkoutsDailyRefreshWorker_Factory_Factory create(Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider) {
    return new RecommendedWorkoutsDailyRefreshWorker_Factory_Factory(refreshRecommendedWorkoutsProvider);
  }

  public static RecommendedWorkoutsDailyRefreshWorker.Factory newFactory(Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkouts) {
    return new RecommendedWorkoutsDailyRefreshWorker.Factory(refreshRecommendedWorkouts);
  }
}
