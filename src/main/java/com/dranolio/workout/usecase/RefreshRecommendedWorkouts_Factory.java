/*
 * Builds RefreshRecommendedWorkouts objects from a WorkoutApi and a RecommendedWorkoutDao, both
 * reached through Providers. The factory stores only the providers. get defers to provideInstance,
 * create wraps a provider pair in a new factory, and newRefreshRecommendedWorkouts builds from
 * dependencies already in hand.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.network.WorkoutApi;
import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshRecommendedWorkouts_Factory implements Factory<RefreshRecommendedWorkouts> {
  private final Provider<WorkoutApi> apiProvider;

  private final Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider;

  public RefreshRecommendedWorkouts_Factory(Provider<WorkoutApi> apiProvider,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider) {
    this.apiProvider = apiProvider;
    this.recommendedWorkoutDaoProvider = recommendedWorkoutDaoProvider;
  }

  @Override
  public RefreshRecommendedWorkouts get() {
    return provideInstance(apiProvider, recommendedWorkoutDaoProvider);
  }

  public static RefreshRecommendedWorkouts provideInstance(Provider<WorkoutApi> apiProvider,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider) {
    // Each call asks both providers for a value, API first and DAO second, so whether instances
    // are shared between results depends on how those providers are bound.
    return new RefreshRecommendedWorkouts(apiProvider.get(), recommendedWorkoutDaoProvider.get());
  }

  public static RefreshRecommendedWorkouts_Factory create(Provider<WorkoutApi> apiProvider,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider) {
    return new RefreshRecommendedWorkouts_Factory(apiProvider, recommendedWorkoutDaoProvider);
  }

  public static RefreshRecommendedWorkouts newRefreshRecommendedWorkouts(WorkoutApi api,
      RecommendedWorkoutDao recommendedWorkoutDao) {
    return new RefreshRecommendedWorkouts(api, recommendedWorkoutDao);
  }
}
