/*
 * Creates ActivityService and RxActivityService implementations from a given Retrofit; each call
 * asks Retrofit.create for a fresh one.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import retrofit2.Retrofit

object ActivityModule {

    fun provideRetrofitService(retrofit: Retrofit): ActivityService {
        return retrofit.create(ActivityService::class.java)
    }

    fun provideRxRetrofitService(retrofit: Retrofit): RxActivityService {
        return retrofit.create(RxActivityService::class.java)
    }
}
