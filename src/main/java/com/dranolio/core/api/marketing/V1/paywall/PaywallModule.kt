/*
 * Builds each paywall service interface, plain and Rx, by handing its class to the given Retrofit
 * instance's create.
 */
package com.dranolio.core.api.marketing.V1.paywall

import retrofit2.Retrofit

/**
 * Provides the paywall Retrofit services.
 */
object PaywallModule {

    fun provideRetrofitService(retrofit: Retrofit): PaywallService {
        return retrofit.create(PaywallService::class.java)
    }

    fun provideRxRetrofitService(retrofit: Retrofit): RxPaywallService {
        return retrofit.create(RxPaywallService::class.java)
    }
}
