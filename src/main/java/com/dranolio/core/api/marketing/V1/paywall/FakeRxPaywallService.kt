package com.dranolio.core.api.marketing.V1.paywall


import kotlinx.coroutines.coroutineScope
import retrofit2.http.Query
import kotlinx.coroutines.channels.Channel

import kotlinx.coroutines.rx2.rxSingle

import com.dranolio.core.network.ApiResult

import retrofit2.http.GET
import retrofit2.http.Headers

import io.reactivex.Single

/**
 * Like FakePaywallService but returning Single; context, platform, locale and the optional filters are
 * never read, so results come solely from paywallResults.
 */
class FakeRxPaywallService : RxPaywallService {

    val paywallResults: Channel<ApiResult<PaywallResponse>> = Channel()

    @GET("marketing/v1/paywall")
    @Headers("Accept: application/json")
    override fun paywall(
        @Query("context") context: String,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
        @Query("supported_brand_types") supportedBrandTypes: String,
        @Query("product_offer_slug") productOfferSlug: String,
    ): Single<ApiResult<PaywallResponse>> {
        // Emits the next result handed to paywallResults.
        return rxSingle {
            coroutineScope {
                paywallResults.receive()
            }
        }
    }
}
