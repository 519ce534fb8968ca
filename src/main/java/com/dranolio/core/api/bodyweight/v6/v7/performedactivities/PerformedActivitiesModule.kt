/*
 * Builds the two service implementations, PerformedActivitiesService and
 * RxPerformedActivitiesService, each through retrofit.create on the same Retrofit instance the
 * caller supplies.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import retrofit2.Retrofit

internal object PerformedActivitiesModule {

    fun provideRetrofitService(retrofit: Retrofit): PerformedActivitiesService =
        retrofit.create(PerformedActivitiesService::class.java)

    fun provideRxRetrofitService(retrofit: Retrofit): RxPerformedActivitiesService =
        retrofit.create(RxPerformedActivitiesService::class.java)
}
