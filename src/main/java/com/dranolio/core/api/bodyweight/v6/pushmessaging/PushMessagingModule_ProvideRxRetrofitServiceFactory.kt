/*
 * Supplies RxPushMessagingService through Dagger's Factory contract: each get() takes a Retrofit
 * from the provider and passes it to the module method, so every call builds a new Rx service
 * instance.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class PushMessagingModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<RxPushMessagingService> {

    public override fun get(): RxPushMessagingService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(
            retrofit: Provider<Retrofit>
        ): PushMessagingModule_ProvideRxRetrofitServiceFactory =
            PushMessagingModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxPushMessagingService =
            PushMessagingModule.provideRxRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
