/*
 * Supplies RetrofitWorkoutApi objects, each wrapping the Retrofit instance taken from the injected
 * provider.
 */
package com.dranolio.workout.network;

import dagger.internal.Factory;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitWorkoutApi_Factory implements Factory<RetrofitWorkoutApi> {
  private final Provider<Retrofit> retrofitProvider;

  public RetrofitWorkoutApi_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitWorkoutApi get() {
    return provideInstance(retrofitProvider);
  }

  public static RetrofitWorkoutApi provideInstance(Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is resolved on every call, and a new RetrofitWorkoutApi is built each
    // time; this factory keeps only the provider.
    return new RetrofitWorkoutApi(retrofitProvider.get());
  }

  public static RetrofitWorkoutApi_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RetrofitWorkoutApi_Factory(retrofitProvider);
  }

  /**
   * Takes a Retrofit that is already resolved, for callers that hold one instead of a provider.
   */
  public static RetrofitWorkoutApi newRetrofitWorkoutApi(Retrofit retrofit) {
    return new RetrofitWorkoutApi(retrofit);
  }
}
