/*
 * Builds the suspend and Rx match service implementations from one shared Retrofit instance.
 */
package com.dranolio.core.api.arena.v1.match

import retrofit2.Retrofit

object MatchModule {
    fun provideRetrofitService(retrofit: Retrofit): MatchService =
        retrofit.create(MatchService::class.java)

    fun provideRxRetrofitService(retrofit: Retrofit): RxMatchService =
        retrofit.create(RxMatchService::class.java)
}
