/*
 * Wraps a Retrofit provider as a factory for PaywallService, delegating to PaywallModule. Each get
 * call asks the provider for a Retrofit and creates a fresh service from it.
 * checkNotNullFromProvides makes a null result fail at once instead of being injected.
 */
package com.dranolio.core.api.marketing.V1.paywall


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class PaywallModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<PaywallService> {

    override fun get(): PaywallService = provideRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): PaywallModule_ProvideRetrofitServiceFactory =
            PaywallModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): PaywallService {
            val service = PaywallModule.provideRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
