/*
 * Creates Retrofit implementations of the suspend-based and Rx-based claims interfaces from one
 * Retrofit instance.
 */
package com.dranolio.core.api.payment.v1.claims

import retrofit2.Retrofit
import retrofit2.create

public object ClaimsModule {
    public fun provideRetrofitService(retrofit: Retrofit): ClaimsService = retrofit.create()

    public fun provideRxRetrofitService(retrofit: Retrofit): RxClaimsService = retrofit.create()
}
