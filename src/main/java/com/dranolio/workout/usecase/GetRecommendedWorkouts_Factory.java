/*
 * Builds GetRecommendedWorkouts objects from a RecommendedWorkoutDao and a
 * RefreshRecommendedWorkouts, both reached through Providers. The factory stores only the
 * providers and keeps no built instances between calls. get defers to provideInstance, create
 * wraps a provider pair in a new factory, and newGetRecommendedWorkouts constructs from
 * dependencies already in hand.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRecommendedWorkouts_Factory implements Factory<GetRecommendedWorkouts> {
  private final Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider;

  private final Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider;

  public GetRecommendedWorkouts_Factory(
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider,
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider) {
    this.recommendedWorkoutDaoProvider = recommendedWorkoutDaoProvider;
    this.refreshRecommendedWorkoutsProvider = refreshRecommendedWorkoutsProvider;
  }

  @Override
  public GetRecommendedWorkouts get() {
    return provideInstance(recommendedWorkoutDaoProvider, refreshRecommendedWorkoutsProvider);
  }

  public static GetRecommendedWorkouts provideInstance(
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider,
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider) {
    // Both providers are queried on every call, DAO first and refresher second, so whether
    // instances are shared between results depends on how those providers are bound, not on this
    // factory.
    return new GetRecommendedWorkouts(recommendedWorkoutDaoProvider.get(), refreshRecommendedWorkoutsProvider.get());
  }

  public static GetRecommendedWorkouts_Factory create(
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider,
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider) {
    return new GetRecommendedWorkouts_Factory(recommendedWorkoutDaoProvider, refreshRecommendedWorkoutsProvider);
  }

  public static GetRecommendedWorkouts newGetRecommendedWorkouts(
      RecommendedWorkoutDao recommendedWorkoutDao,
      RefreshRecommendedWorkouts refreshRecommendedWorkouts) {
    return new GetRecommendedWorkouts(recommendedWorkoutDao, refreshRecommendedWorkouts);
  }
}
