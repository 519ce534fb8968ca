/*
 * Bridges Dagger and RecommendedWorkoutsPrefetchWorker.Factory. A component calls create with two
 * providers, and each later get runs through provideInstance to build a new worker factory from
 * them. newFactory offers the same construction without this wrapper. Neither provider is called
 * in this class, so resolving the use case and the dao is left to the worker factory.
 */
package com.dranolio.workout.worker;

import com.dranolio.workout.persistence.daos.RecommendedWorkoutDao;
import com.dranolio.workout.usecase.RefreshRecommendedWorkouts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies RecommendedWorkoutsPrefetchWorker.Factory instances built from two providers, the
 * RefreshRecommendedWorkouts use case and the recommended workout dao.
 */
public final class RecommendedWorkoutsPrefetchWorker_Factory_Factory implements Factory<RecommendedWorkoutsPrefetchWorker.Factory> {
  /**
   * Both provider fields are final and set once, so every worker factory from one instance shares
   * the same two providers.
   */
  private final Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider;

  private final Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider;

  public RecommendedWorkoutsPrefetchWorker_Factory_Factory(
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider) {
    this.refreshRecommendedWorkoutsProvider = refreshRecommendedWorkoutsProvider;
    this.recommendedWorkoutDaoProvider = recommendedWorkoutDaoProvider;
  }

  @Override
  public RecommendedWorkoutsPrefetchWorker.Factory get() {
    return provideInstance(refreshRecommendedWorkoutsProvider, recommendedWorkoutDaoProvider);
  }

  public static RecommendedWorkoutsPrefetchWorker.Factory provideInstance(
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider) {
    // Argument order matters: the use case provider comes first and the dao provider second,
    // matching the worker factory's constructor.
    return new RecommendedWorkoutsPrefetchWorker.Factory(refreshRecommendedWorkoutsProvider, recommendedWorkoutDaoProvider);
  }

  public static RecommendedWorkoutsPrefetchWorker_Factory_Factory create(
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkoutsProvider,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDaoProvider) {
    return new RecommendedWorkoutsPrefetchWorker_Factory_Factory(refreshRecommendedWorkoutsProvider, recommendedWorkoutDaoProvider);
  }

  public static RecommendedWorkoutsPrefetchWorker.Factory newFactory(
      Provider<RefreshRecommendedWorkouts> refreshRecommendedWorkouts,
      Provider<RecommendedWorkoutDao> recommendedWorkoutDao) {
    return new RecommendedWorkoutsPrefetchWorker.Factory(refreshRecommendedWorkouts, recommendedWorkoutDao);
  }
}
