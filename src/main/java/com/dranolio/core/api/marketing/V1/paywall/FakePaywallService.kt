package com.dranolio.core.api.marketing.V1.paywall


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel

import com.dranolio.core.network.ApiResult

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

class FakePaywallService : PaywallService {

    /**
     * Rendezvous channel: a send waits for a pending paywall call, and each sent result is
     * returned by exactly one call, in the order the calls began waiting.
     */
    val paywallResults: Channel<ApiResult<PaywallResponse>> = Channel()

    @GET("marketing/v1/paywall")
    @Headers("Accept: application/json")
    override suspend fun paywall(
        @Query("context") context: String,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("product_offer_slug") productOfferSlug: String,
    ): ApiResult<PaywallResponse> {
        // Suspends until a result is handed to paywallResults.
        return coroutineScope {
            paywallResults.receive()
        }
    }
}
