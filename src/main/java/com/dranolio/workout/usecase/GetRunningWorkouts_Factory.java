/*
 * Builds GetRunningWorkouts objects around a GetWorkouts instance obtained from a Provider. Each
 * get calls provideInstance, which fetches a GetWorkouts from the provider and wraps it in a new
 * GetRunningWorkouts. create builds the factory from a provider, and newGetRunningWorkouts wraps
 * an existing GetWorkouts directly.
 */
package com.dranolio.workout.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetRunningWorkouts_Factory implements Factory<GetRunningWorkouts> {
  private final Provider<GetWorkouts> getWorkoutsProvider;

  public GetRunningWorkouts_Factory(Provider<GetWorkouts> getWorkoutsProvider) {
    this.getWorkoutsProvider = getWorkoutsProvider;
  }

  @Override
  public GetRunningWorkouts get() {
    return provideInstance(getWorkoutsProvider);
  }

  public static GetRunningWorkouts provideInstance(Provider<GetWorkouts> getWorkoutsProvider) {
    return new GetRunningWorkouts(getWorkoutsProvider.get());
  }

  public static GetRunningWorkouts_Factory create(Provider<GetWorkouts> getWorkoutsProvider) {
    return new GetRunningWorkouts_Factory(getWorkoutsProvider);
  }

  public static GetRunningWorkouts newGetRunningWorkouts(GetWorkouts getWorkouts) {
    return new GetRunningWorkouts(getWorkouts);
  }
}
