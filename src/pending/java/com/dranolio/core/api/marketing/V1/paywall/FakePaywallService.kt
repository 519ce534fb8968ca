package com.dranolio.core.api.marketing.V1.paywall

import androidx.core.content.g_2

import b7.d_2

import com.dranolio.core.network.ApiResult

import f8.f_2
import f8.k_2
import f8.t

/**
 * All five query arguments are ignored, so each call yields only what the test hands to
 * paywallResults.
 */
class FakePaywallService : PaywallService {

    val paywallResults: d_2<ApiResult<PaywallResponse>> = g_2.a()

    @f_2("marketing/v1/paywall")
    @k_2("Accept: application/json")
    override suspend fun paywall(
        @t("context") context: String,
        @t("platform") platform: String,
        @t("locale") locale: String,
        @t("supported_brand_types") supportedBrandTypes: String?,
        @t("product_offer_slug") productOfferSlug: String?,
    ): ApiResult<PaywallResponse> {
        // Suspends until a result is handed to paywallResults.
        return z6.f_2.f {
            paywallResults.a()
        }
    }
}
