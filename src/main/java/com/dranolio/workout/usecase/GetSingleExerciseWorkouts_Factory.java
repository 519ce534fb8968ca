/*
 * Builds GetSingleExerciseWorkouts objects around a GetWorkouts instance obtained from a Provider.
 * get calls provideInstance, which asks the provider for a GetWorkouts on every call and passes it
 * to a new GetSingleExerciseWorkouts. create builds the factory from a provider, and
 * newGetSingleExerciseWorkouts skips the provider when a GetWorkouts already exists.
 */
package com.dranolio.workout.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSingleExerciseWorkouts_Factory implements Factory<GetSingleExerciseWorkouts> {
  private final Provider<GetWorkouts> getWorkoutsProvider;

  public GetSingleExerciseWorkouts_Factory(Provider<GetWorkouts> getWorkoutsProvider) {
    this.getWorkoutsProvider = getWorkoutsProvider;
  }

  @Override
  public GetSingleExerciseWorkouts get() {
    return provideInstance(getWorkoutsProvider);
  }

  public static GetSingleExerciseWorkouts provideInstance(Provider<GetWorkouts> getWorkoutsProvider) {
    return new GetSingleExerciseWorkouts(getWorkoutsProvider.get());
  }

  public static GetSingleExerciseWorkouts_Factory create(
      Provider<GetWorkouts> getWorkoutsProvider) {
    return new GetSingleExerciseWorkouts_Factory(getWorkoutsProvider);
  }

  public static GetSingleExerciseWorkouts newGetSingleExerciseWorkouts(GetWorkouts getWorkouts) {
    return new GetSingleExerciseWorkouts(getWorkouts);
  }
}
