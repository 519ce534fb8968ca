/*
 * Wraps a Retrofit provider as a factory for RxPaywallService. get resolves the provider on every
 * call and passes the result through the companion's provideRxRetrofitService. That method
 * delegates to PaywallModule and uses checkNotNullFromProvides, so a null service throws rather
 * than reaching an injection site.
 */
package com.dranolio.core.api.marketing.V1.paywall


import dagger.internal.Preconditions
import dagger.internal.Factory

import javax.inject.Provider

import retrofit2.Retrofit

class PaywallModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxPaywallService> {

    override fun get(): RxPaywallService = provideRxRetrofitService(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): PaywallModule_ProvideRxRetrofitServiceFactory =
            PaywallModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        fun provideRxRetrofitService(retrofit: Retrofit): RxPaywallService {
            val service = PaywallModule.provideRxRetrofitService(retrofit)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
