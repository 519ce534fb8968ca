/*
 * Creates both Retrofit service interfaces, plain and RxPerformedActivitiesService, through
 * retrofit.create on the Retrofit passed in.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import retrofit2.Retrofit

object PerformedActivitiesModule {

    fun provideRetrofitService(retrofit: Retrofit) = retrofit.create(
        PerformedActivitiesService::class.java
    )

    fun provideRxRetrofitService(retrofit: Retrofit) = retrofit.create(
        RxPerformedActivitiesService::class.java
    )
}
