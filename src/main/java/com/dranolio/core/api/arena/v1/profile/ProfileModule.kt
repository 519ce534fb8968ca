/*
 * Builds the plain and Rx profile service interfaces from a supplied Retrofit instance.
 */
package com.dranolio.core.api.arena.v1.profile

import retrofit2.Retrofit

internal object ProfileModule {
    fun provideRetrofitService(retrofit: Retrofit): ProfileService =
        retrofit.create(ProfileService::class.java)

    fun provideRxRetrofitService(retrofit: Retrofit): RxProfileService =
        retrofit.create(RxProfileService::class.java)
}
