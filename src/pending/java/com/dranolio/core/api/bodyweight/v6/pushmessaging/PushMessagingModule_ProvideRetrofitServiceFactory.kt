package com.dranolio.core.api.bodyweight.v6.pushmessaging

import androidx.core.content.g_2

import b5.b_2

import g6.a_2

import retrofit2.Retrofit

public class PushMessagingModule_ProvideRetrofitServiceFactory(
    private val retrofit: a_2<Retrofit>
) : b_2<PushMessagingService> {

    /**
     * Each get() builds a new service from the Retrofit the provider returns, and nothing is
     * cached here.
     */
    public override fun get(): PushMessagingService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(
            retrofit: a_2<Retrofit>
        ): PushMessagingModule_ProvideRetrofitServiceFactory =
            PushMessagingModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): PushMessagingService =
            PushMessagingModule.provideRetrofitService(retrofit).also { g_2.c(it) }
    }
}
