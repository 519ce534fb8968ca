/*
 * Builds the two Retrofit service interfaces for the custom-activities endpoints, each from the
 * caller's Retrofit instance.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import retrofit2.Retrofit

public object CustomActivitiesModule {
  public fun provideRetrofitService(
    retrofit: Retrofit,
  ): CustomActivitiesService = retrofit.create(CustomActivitiesService::class.java)

  public fun provideRxRetrofitService(
    retrofit: Retrofit,
  ): RxCustomActivitiesService = retrofit.create(RxCustomActivitiesService::class.java)
}
