package com.dranolio.core.api.marketing.V1.carousel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import f8.f_2
import f8.k_2

import g5.t

/**
 * Fetches the welcome carousel; locale and slug are both optional and may be passed as null.
 */
interface RxCarouselService {
    @k_2("Accept: application/json")
    @Unauthorized
    @f_2("marketing/v1/carousel")
    fun welcomeCarousel(
        @f8.t("locale") locale: String?,
        @f8.t("slug") slug: String?,
    ): t<ApiResult<WelcomeCarouselResponse>>
}
