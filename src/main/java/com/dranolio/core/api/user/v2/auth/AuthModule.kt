/*
 * Provider functions that build the suspend and RxJava auth services from a given Retrofit
 * instance through retrofit.create.
 */
package com.dranolio.core.api.user.v2.auth

import retrofit2.Retrofit

object AuthModule {
    fun provideRxRetrofitService(retrofit: Retrofit): RxAuthService = retrofit.create(RxAuthService::class.java)

    fun provideRetrofitService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)
}
