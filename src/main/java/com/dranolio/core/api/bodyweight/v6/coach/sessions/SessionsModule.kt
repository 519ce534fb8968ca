/*
 * Builds the Retrofit-backed SessionsService and RxSessionsService implementations from a given
 * Retrofit instance, for the injection factories.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import retrofit2.Retrofit

internal object SessionsModule {

    fun provideRetrofitService(retrofit: Retrofit): SessionsService =
        retrofit.create(SessionsService::class.java)

    fun provideRxRetrofitService(retrofit: Retrofit): RxSessionsService =
        retrofit.create(RxSessionsService::class.java)
}
