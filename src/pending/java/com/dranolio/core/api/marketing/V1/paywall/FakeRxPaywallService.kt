package com.dranolio.core.api.marketing.V1.paywall

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult

import f8.f_2
import f8.k_2

import g5.t

/**
 * Like FakePaywallService but returning t; context, platform, locale and the optional filters are
 * never read, so results come solely from paywallResults.
 */
class FakeRxPaywallService : RxPaywallService {

    val paywallResults: d_2<ApiResult<PaywallResponse>> = g_2.a()

    @f_2("marketing/v1/paywall")
    @k_2("Accept: application/json")
    override fun paywall(
        @f8.t("context") context: String,
        @f8.t("platform") platform: String,
        @f8.t("locale") locale: String,
        @f8.t("supported_brand_types") supportedBrandTypes: String?,
        @f8.t("product_offer_slug") productOfferSlug: String?,
    ): t<ApiResult<PaywallResponse>> {
        // Emits the next result handed to paywallResults.
        return c_2.b {
            z6.f_2.f {
                paywallResults.a()
            }
        }
    }
}
