/*
 * Declares the carousel fetch as a suspend Retrofit GET to marketing/v1/carousel, with locale and
 * slug as query parameters and the body wrapped in ApiResult.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface CarouselService {

    @Unauthorized
    @GET("marketing/v1/carousel")
    @Headers("Accept: application/json")
    suspend fun welcomeCarousel(
        @Query("locale") locale: String,
        @Query("slug") slug: String
    ): ApiResult<WelcomeCarouselResponse>
}
