/*
 * Declares the paywall endpoint as a suspending GET on marketing/v1/paywall, resolved against the
 * Retrofit base URL. It sends five required query strings and asks for JSON.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.network.ApiResult

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PaywallService {
    @GET("marketing/v1/paywall")
    @Headers("Accept: application/json")
    suspend fun paywall(
        @Query("context") context: String,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("product_offer_slug") productOfferSlug: String,
    ): ApiResult<PaywallResponse>
}
