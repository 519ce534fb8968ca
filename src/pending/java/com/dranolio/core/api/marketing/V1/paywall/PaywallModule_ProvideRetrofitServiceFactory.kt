package com.dranolio.core.api.marketing.V1.paywall

import androidx.core.content.g_2

import factory.Factory

import provider.DependencyProvider

import retrofit2.Retrofit

class PaywallModule_ProvideRetrofitServiceFactory(
    private val retrofit: DependencyProvider<Retrofit>,
) : Factory<PaywallService> {

    /**
     * Retrofit is taken from the provider on every get(), so each call yields a new service.
     */
    override fun get(): PaywallService = provideRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: DependencyProvider<Retrofit>): PaywallModule_ProvideRetrofitServiceFactory =
            PaywallModule_ProvideRetrofitServiceFactory(retrofit)

        // Static so a service can be built without creating a factory instance.
        @JvmStatic
        fun provideRetrofitService(retrofit: Retrofit): PaywallService {
            val service = PaywallModule.provideRetrofitService(retrofit)
            g_2.c(service)
            return service
        }
    }
}
