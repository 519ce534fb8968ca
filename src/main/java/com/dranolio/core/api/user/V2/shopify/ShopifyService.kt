/*
 * Declares a suspending Retrofit POST to user/v2/shopify/access that asks for JSON and wraps
 * ShopAutoLoginResponse in ApiResult.
 */
package com.dranolio.core.api.user.V2.shopify

import com.dranolio.core.network.ApiResult
import retrofit2.http.Headers
import retrofit2.http.POST

public interface ShopifyService {
    @POST("user/v2/shopify/access")
    @Headers(value = [ "Accept: application/json" ])
    public suspend fun shopAutoLogin(): ApiResult<ShopAutoLoginResponse>
}
