/*
 * Has the given Retrofit instance create proxy implementations of the RxAuthService and
 * AuthService interfaces.
 */
package com.dranolio.core.api.user.v1.auth

import retrofit2.Retrofit

public object AuthModule {
    public fun provideRxRetrofitService(retrofit: Retrofit): RxAuthService = retrofit.create(RxAuthService::class.java)

    public fun provideRetrofitService(retrofit: Retrofit): AuthService = retrofit.create(AuthService::class.java)
}
