/*
 * Creates UserService and RxUserService implementations from a supplied Retrofit instance through
 * Retrofit.create.
 */
package com.dranolio.core.api.bodyweight.v4.user

import retrofit2.Retrofit

public object UserModule {
    public fun provideRetrofitService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxUserService = retrofit.create(RxUserService::class.java)
}
