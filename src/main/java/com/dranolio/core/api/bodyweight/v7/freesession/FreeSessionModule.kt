/*
 * Builds both free-session API clients from a shared Retrofit instance; each call to create
 * returns a new proxy implementing the annotated interface.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import retrofit2.Retrofit

public object FreeSessionModule {

    public fun provideRetrofitService(retrofit: Retrofit): FreeSessionService = retrofit
        .create(FreeSessionService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxFreeSessionService = retrofit
        .create(RxFreeSessionService::class.java)
}
