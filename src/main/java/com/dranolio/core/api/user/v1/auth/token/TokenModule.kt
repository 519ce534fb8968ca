/*
 * Builds both token service interfaces from a supplied Retrofit; each call to either function runs
 * retrofit.create again.
 */
package com.dranolio.core.api.user.v1.auth.token

import retrofit2.Retrofit

public object TokenModule {
    public fun provideRetrofitService(retrofit: Retrofit): TokenService =
            retrofit.create(TokenService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxTokenService =
            retrofit.create(RxTokenService::class.java)
}
