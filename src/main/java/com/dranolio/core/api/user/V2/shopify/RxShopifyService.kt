/*
 * Declares the RxJava form of the shop auto-login call: a POST with no body to
 * user/v2/shopify/access that asks for JSON and wraps the outcome in ApiResult inside a Single.
 */
package com.dranolio.core.api.user.V2.shopify

import com.dranolio.core.network.ApiResult

import io.reactivex.Single

import retrofit2.http.Headers
import retrofit2.http.POST

public interface RxShopifyService {

    @POST("user/v2/shopify/access")
    @Headers("Accept: application/json")
    public fun shopAutoLogin(): Single<ApiResult<ShopAutoLoginResponse>>
}
