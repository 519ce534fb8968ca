/*
 * Test double for ShopifyService: each shopAutoLogin call suspends until a test sends a result
 * into shopAutoLoginResults, then returns it.
 */
package com.dranolio.core.api.user.V2.shopify

import com.dranolio.core.network.ApiResult

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

import retrofit2.http.Headers
import retrofit2.http.POST

public class FakeShopifyService : ShopifyService {

    /**
     * Unbuffered, so the sending test and the caller wait for each other.
     */
    public val shopAutoLoginResults: Channel<ApiResult<ShopAutoLoginResponse>> = Channel()

    @POST("user/v2/shopify/access")
    @Headers("Accept: application/json")
    public override suspend fun shopAutoLogin(): ApiResult<ShopAutoLoginResponse> = coroutineScope {
        shopAutoLoginResults.receive()
    }
}
