/*
 * Builds the Rx and suspend push-settings APIs by asking the given Retrofit to implement each
 * interface.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging

import retrofit2.Retrofit

public object PushMessagingModule {

    public fun provideRxRetrofitService(
        retrofit: Retrofit
    ): RxPushMessagingService = retrofit.create(RxPushMessagingService::class.java)

    public fun provideRetrofitService(
        retrofit: Retrofit
    ): PushMessagingService = retrofit.create(PushMessagingService::class.java)
}
