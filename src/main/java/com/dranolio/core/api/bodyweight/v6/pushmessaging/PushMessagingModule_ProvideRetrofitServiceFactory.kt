/*
 * Supplies PushMessagingService through Dagger's Factory contract: each get() takes a Retrofit
 * from the provider and passes it to the module method, so every call builds a new service
 * instance.
 */
package com.dranolio.core.api.bodyweight.v6.pushmessaging


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

public class PushMessagingModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>
) : Factory<PushMessagingService> {

    public override fun get(): PushMessagingService = provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(
            retrofit: Provider<Retrofit>
        ): PushMessagingModule_ProvideRetrofitServiceFactory =
            PushMessagingModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): PushMessagingService =
            PushMessagingModule.provideRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
