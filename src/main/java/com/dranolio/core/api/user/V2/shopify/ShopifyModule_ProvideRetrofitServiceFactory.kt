/*
 * Dagger factory for the suspend-style service. Each get() takes the current Retrofit from its
 * provider and asks ShopifyModule for a service. The static helper throws if the module returns
 * null, so callers never receive a null service.
 */
package com.dranolio.core.api.user.V2.shopify

import dagger.`internal`.Factory
import dagger.`internal`.Preconditions

import javax.inject.Provider

import retrofit2.Retrofit

public class ShopifyModule_ProvideRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<ShopifyService> {
    override fun `get`(): ShopifyService =
        provideRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): ShopifyModule_ProvideRetrofitServiceFactory  =
            ShopifyModule_ProvideRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRetrofitService(retrofit: Retrofit): ShopifyService  =
            ShopifyModule.provideRetrofitService(retrofit).also { Preconditions.checkNotNullFromProvides(it) }
    }
}
