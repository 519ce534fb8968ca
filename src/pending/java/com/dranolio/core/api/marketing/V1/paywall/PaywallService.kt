package com.dranolio.core.api.marketing.V1.paywall

import com.dranolio.core.network.ApiResult

import http.HttpGet
import http.HttpHeaders
import http.QueryParam

interface PaywallService {
    /**
     * All five query parameters are non-null strings, so every request sends each one; the result
     * comes wrapped in ApiResult.
     */
    @HttpGet("marketing/v1/paywall")
    @HttpHeaders("Accept: application/json")
    suspend fun paywall(
        @QueryParam("context") context: String,
        @QueryParam("platform") platform: String,
        @QueryParam("locale") locale: String,
        @QueryParam("supported_brand_types") supportedBrandTypes: String,
        @QueryParam("product_offer_slug") productOfferSlug: String,
    ): ApiResult<PaywallResponse>
}
