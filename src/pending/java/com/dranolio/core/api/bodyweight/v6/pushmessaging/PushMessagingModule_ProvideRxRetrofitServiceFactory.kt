package com.dranolio.core.api.bodyweight.v6.pushmessaging

import androidx.core.content.g_2

import b5.b_2

import g6.a_2

import retrofit2.Retrofit

public class PushMessagingModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: a_2<Retrofit>
) : b_2<RxPushMessagingService> {

    /**
     * Each get() builds a new service from the Retrofit the provider returns, and nothing is
     * cached here.
     */
    public override fun get(): RxPushMessagingService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(
            retrofit: a_2<Retrofit>
        ): PushMessagingModule_ProvideRxRetrofitServiceFactory =
            PushMessagingModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxPushMessagingService =
            PushMessagingModule.provideRxRetrofitService(retrofit).also { g_2.c(it) }
    }
}
