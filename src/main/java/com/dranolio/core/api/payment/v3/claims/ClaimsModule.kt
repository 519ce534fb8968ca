/*
 * Turns a Retrofit instance into the v3 claims services with retrofit.create, one for
 * RxClaimsService and one for ClaimsService.
 */
package com.dranolio.core.api.payment.v3.claims

import retrofit2.Retrofit

public object ClaimsModule {

    public fun provideRxRetrofitService(retrofit: Retrofit): RxClaimsService =
        retrofit.create(RxClaimsService::class.java)

    public fun provideRetrofitService(retrofit: Retrofit): ClaimsService =
        retrofit.create(ClaimsService::class.java)
}
