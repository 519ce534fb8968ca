/*
 * Builds the two Retrofit-backed service interfaces, one using suspend functions and one returning
 * RxJava Singles, from a supplied Retrofit instance.
 */
package com.dranolio.core.api.user.V2.shopify

import retrofit2.Retrofit

public object ShopifyModule {
    public fun provideRetrofitService(retrofit: Retrofit): ShopifyService =
        retrofit.create(ShopifyService::class.java)

    public fun provideRxRetrofitService(retrofit: Retrofit): RxShopifyService =
        retrofit.create(RxShopifyService::class.java)
}
