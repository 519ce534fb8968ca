/*
 * Builds RemoteSyncWorkoutRepository instances from nine use-case providers. The constructor and
 * create only store the providers. get resolves each provider and passes the results to the
 * repository constructor, so every get call builds a new repository and asks every provider again.
 * newRemoteSyncWorkoutRepository takes use cases the caller has already resolved. In all three
 * paths the arguments follow the same order, which must match the repository constructor's
 * parameter order.
 */
package com.dranolio.workout;

import com.dranolio.workout.usecase.GetExercises;
import com.dranolio.workout.usecase.GetExercisesForWorkout;
import com.dranolio.workout.usecase.GetFullWorkout;
import com.dranolio.workout.usecase.GetGodWorkouts;
import com.dranolio.workout.usecase.GetRecommendedWorkouts;
import com.dranolio.workout.usecase.GetRunningWorkouts;
import com.dranolio.workout.usecase.GetSingleExerciseWorkouts;
import com.dranolio.workout.usecase.GetWorkoutBySlug;
import com.dranolio.workout.usecase.GetWorkoutVariations;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteSyncWorkoutRepository_Factory implements Factory<RemoteSyncWorkoutRepository> {
  /**
   * Each provider field is read only when a repository is requested. Nothing is resolved at
   * construction, so a provider is not touched until the first get.
   */
  private final Provider<GetExercises> getExercisesProvider;

  private final Provider<GetGodWorkouts> getGodWorkoutsProvider;

  private final Provider<GetSingleExerciseWorkouts> getSingleExerciseWorkoutsProvider;

  private final Provider<GetRunningWorkouts> getRunningWorkoutsProvider;

  private final Provider<GetWorkoutBySlug> getWorkoutBySlugProvider;

  private final Provider<GetFullWorkout> getFullWorkoutProvider;

  private final Provider<GetExercisesForWorkout> getExercisesForWorkoutProvider;

  private final Provider<GetWorkoutVariations> getWorkoutVariationsProvider;

  private final Provider<GetRecommendedWorkouts> getRecommendedWorkoutsProvider;

  public RemoteSyncWorkoutRepository_Factory(Provider<GetExercises> getExercisesProvider,
      Provider<GetGodWorkouts> getGodWorkoutsProvider,
      Provider<GetSingleExerciseWorkouts> getSingleExerciseWorkoutsProvider,
      Provider<GetRunningWorkouts> getRunningWorkoutsProvider,
      Provider<GetWorkoutBySlug> getWorkoutBySlugProvider,
      Provider<GetFullWorkout> getFullWorkoutProvider,
      Provider<GetExercisesForWorkout> getExercisesForWorkoutProvider,
      Provider<GetWorkoutVariations> getWorkoutVariationsProvider,
      Provider<GetRecommendedWorkouts> getRecommendedWorkoutsProvider) {
    this.getExercisesProvider = getExercisesProvider;
    this.getGodWorkoutsProvider = getGodWorkoutsProvider;
    this.getSingleExerciseWorkoutsProvider = getSingleExerciseWorkoutsProvider;
    this.getRunningWorkoutsProvider = getRunningWorkoutsProvider;
    this.getWorkoutBySlugProvider = getWorkoutBySlugProvider;
    this.getFullWorkoutProvider = getFullWorkoutProvider;
    this.getExercisesForWorkoutProvider = getExercisesForWorkoutProvider;
    this.getWorkoutVariationsProvider = getWorkoutVariationsProvider;
    this.getRecommendedWorkoutsProvider = getRecommendedWorkoutsProvider;
  }

  @Override
  public RemoteSyncWorkoutRepository get() {
    // Forwards the nine stored providers, in constructor order, to the static builder.
    return provideInstance(getExercisesProvider, getGodWorkoutsProvider,
        getSingleExerciseWorkoutsProvider, getRunningWorkoutsProvider, getWorkoutBySlugProvider,
        getFullWorkoutProvider, getExercisesForWorkoutProvider, getWorkoutVariationsProvider, getRecommendedWorkoutsProvider);
  }

  public static RemoteSyncWorkoutRepository provideInstance(
      Provider<GetExercises> getExercisesProvider, Provider<GetGodWorkouts> getGodWorkoutsProvider,
      Provider<GetSingleExerciseWorkouts> getSingleExerciseWorkoutsProvider,
      Provider<GetRunningWorkouts> getRunningWorkoutsProvider,
      Provider<GetWorkoutBySlug> getWorkoutBySlugProvider,
      Provider<GetFullWorkout> getFullWorkoutProvider,
      Provider<GetExercisesForWorkout> getExercisesForWorkoutProvider,
      Provider<GetWorkoutVariations> getWorkoutVariationsProvider, Provider<GetRecommendedWorkouts> getRecommendedWorkoutsProvider) {
    // The providers are resolved left to right, from exercises through recommended workouts.
    // Whether each call returns a shared or a fresh use case depends on that provider's own
    // binding.
    return new RemoteSyncWorkoutRepository(getExercisesProvider.get(), getGodWorkoutsProvider.get(), getSingleExerciseWorkoutsProvider.get(), getRunningWorkoutsProvider.get(), getWorkoutBySlugProvider.get(), getFullWorkoutProvider.get(), getExercisesForWorkoutProvider.get(), getWorkoutVariationsProvider.get(), getRecommendedWorkoutsProvider.get());
  }

  public static RemoteSyncWorkoutRepository_Factory create(
      Provider<GetExercises> getExercisesProvider, Provider<GetGodWorkouts> getGodWorkoutsProvider,
      Provider<GetSingleExerciseWorkouts> getSingleExerciseWorkoutsProvider,
      Provider<GetRunningWorkouts> getRunningWorkoutsProvider,
      Provider<GetWorkoutBySlug> getWorkoutBySlugProvider,
      Provider<GetFullWorkout> getFullWorkoutProvider,
      Provider<GetExercisesForWorkout> getExercisesForWorkoutProvider,
      Provider<GetWorkoutVariations> getWorkoutVariationsProvider, Provider<GetRecommendedWorkouts> getRecommendedWorkoutsProvider) {
    // Only wraps the providers; the returned factory creates no repository until get is called.
    return new RemoteSyncWorkoutRepository_Factory(getExercisesProvider, getGodWorkoutsProvider, getSingleExerciseWorkoutsProvider, getRunningWorkoutsProvider, getWorkoutBySlugProvider, getFullWorkoutProvider, getExercisesForWorkoutProvider, getWorkoutVariationsProvider, getRecommendedWorkoutsProvider);
  }

  public static RemoteSyncWorkoutRepository newRemoteSyncWorkoutRepository(
      GetExercises getExercises, GetGodWorkouts getGodWorkouts,
      GetSingleExerciseWorkouts getSingleExerciseWorkouts, GetRunningWorkouts getRunningWorkouts,
      GetWorkoutBySlug getWorkoutBySlug, GetFullWorkout getFullWorkout,
      GetExercisesForWorkout getExercisesForWorkout, GetWorkoutVariations getWorkoutVariations, GetRecommendedWorkouts getRecommendedWorkouts) {
    // Same construction as provideInstance but with no provider lookups, so the caller's objects
    // are passed straight to the repository.
    return new RemoteSyncWorkoutRepository(getExercises, getGodWorkouts, getSingleExerciseWorkouts, getRunningWorkouts, getWorkoutBySlug, getFullWorkout, getExercisesForWorkout, getWorkoutVariations, getRecommendedWorkouts);
  }
}
