/*
 * Builds the coroutine and RxJava user service variants from a shared Retrofit instance.
 */
package com.dranolio.core.api.social.v1.user

import retrofit2.Retrofit

object UserModule {

    fun provideRetrofitService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    fun provideRxRetrofitService(retrofit: Retrofit): RxUserService {
        return retrofit.create(RxUserService::class.java)
    }
}
