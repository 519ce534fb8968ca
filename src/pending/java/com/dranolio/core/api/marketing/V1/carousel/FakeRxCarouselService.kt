package com.dranolio.core.api.marketing.V1.carousel

import androidx.core.content.g_2

import b7.d_2

import c7.c_2

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import f8.f_2
import f8.k_2

import g5.t

/**
 * The locale and slug arguments are never read, so each call's outcome depends only on what the
 * test hands to welcomeCarouselResults.
 */
class FakeRxCarouselService : RxCarouselService {
    val welcomeCarouselResults: d_2<ApiResult<WelcomeCarouselResponse>> = g_2.a()

    @Unauthorized
    @f_2("marketing/v1/carousel")
    @k_2("Accept: application/json")
    override fun welcomeCarousel(
        @f8.t("locale") locale: String?,
        @f8.t("slug") slug: String?,
    ): t<ApiResult<WelcomeCarouselResponse>> {
        // Emits the next result handed to welcomeCarouselResults.
        return c_2.b {
            z6.f_2.f {
                welcomeCarouselResults.a()
            }
        }
    }
}
