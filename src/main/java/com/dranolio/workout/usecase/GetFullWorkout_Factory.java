/*
 * Builds GetFullWorkout objects from a RoundDao and a WorkoutApi supplied through Providers. get
 * routes through provideInstance, which resolves both providers anew on each call, DAO first and
 * API second, and passes them to a new GetFullWorkout. create is the static entry point for a
 * provider-backed factory, and newGetFullWorkout constructs one directly from existing instances.
 */
package com.dranolio.workout.usecase;

import com.dranolio.workout.network.WorkoutApi;
import com.dranolio.workout.persistence.daos.RoundDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetFullWorkout_Factory implements Factory<GetFullWorkout> {
  private final Provider<RoundDao> roundDaoProvider;

  private final Provider<WorkoutApi> apiProvider;

  public GetFullWorkout_Factory(Provider<RoundDao> roundDaoProvider,
      Provider<WorkoutApi> apiProvider) {
    this.roundDaoProvider = roundDaoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetFullWorkout get() {
    return provideInstance(roundDaoProvider, apiProvider);
  }

  public static GetFullWorkout provideInstance(Provider<RoundDao> roundDaoProvider,
      Provider<WorkoutApi> apiProvider) {
    return new GetFullWorkout(roundDaoProvider.get(), apiProvider.get());
  }

  public static GetFullWorkout_Factory create(Provider<RoundDao> roundDaoProvider,
      Provider<WorkoutApi> apiProvider) {
    return new GetFullWorkout_Factory(roundDaoProvider, apiProvider);
  }

  public static GetFullWorkout newGetFullWorkout(RoundDao roundDao, WorkoutApi api) {
    return new GetFullWorkout(roundDao, api);
  }
}
