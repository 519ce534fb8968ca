/*
 * Builds GetGodWorkouts objects around a GetWorkouts instance obtained from a Provider. Each get
 * calls provideInstance, which asks the provider for a GetWorkouts and wraps it in a new
 * GetGodWorkouts. create builds the factory from a provider, and newGetGodWorkouts wraps an
 * existing GetWorkouts without one.
 */
package com.dranolio.workout.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetGodWorkouts_Factory implements Factory<GetGodWorkouts> {
  private final Provider<GetWorkouts> getWorkoutsProvider;

  public GetGodWorkouts_Factory(Provider<GetWorkouts> getWorkoutsProvider) {
    this.getWorkoutsProvider = getWorkoutsProvider;
  }

  @Override
  public GetGodWorkouts get() {
    return provideInstance(getWorkoutsProvider);
  }

  public static GetGodWorkouts provideInstance(Provider<GetWorkouts> getWorkoutsProvider) {
    return new GetGodWorkouts(getWorkoutsProvider.get());
  }

  public static GetGodWorkouts_Factory create(Provider<GetWorkouts> getWorkoutsProvider) {
    return new GetGodWorkouts_Factory(getWorkoutsProvider);
  }

  public static GetGodWorkouts newGetGodWorkouts(GetWorkouts getWorkouts) {
    return new GetGodWorkouts(getWorkouts);
  }
}
