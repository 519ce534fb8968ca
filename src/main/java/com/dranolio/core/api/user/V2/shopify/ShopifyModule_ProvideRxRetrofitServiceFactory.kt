/*
 * Supplies an RxShopifyService to the dependency graph by taking a Retrofit from the injected
 * provider on each get call and passing it to ShopifyModule.provideRxRetrofitService.
 */
package com.dranolio.core.api.user.V2.shopify

import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

public class ShopifyModule_ProvideRxRetrofitServiceFactory(
    private val retrofit: Provider<Retrofit>,
) : Factory<RxShopifyService> {
    override fun `get`(): RxShopifyService = provideRxRetrofitService(retrofit.get())

    public companion object {
        @JvmStatic
        public fun create(retrofit: Provider<Retrofit>): ShopifyModule_ProvideRxRetrofitServiceFactory =
            ShopifyModule_ProvideRxRetrofitServiceFactory(retrofit)

        @JvmStatic
        public fun provideRxRetrofitService(retrofit: Retrofit): RxShopifyService {
            val service = ShopifyModule.provideRxRetrofitService(retrofit)
            // Throws if the module method returned null, so a consumer fails at injection rather
            // than later.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
