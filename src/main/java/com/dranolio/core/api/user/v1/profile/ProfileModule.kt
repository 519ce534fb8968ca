/*
 * Creates Retrofit proxies for the plain and Rx profile APIs from one configured Retrofit
 * instance.
 */
package com.dranolio.core.api.user.v1.profile

import retrofit2.Retrofit

object ProfileModule {
    fun provideRetrofitService(retrofit: Retrofit) =
        retrofit.create(ProfileService::class.java)

    fun provideRxRetrofitService(retrofit: Retrofit) =
        retrofit.create(RxProfileService::class.java)
}
