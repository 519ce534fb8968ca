/*
 * Declares GET marketing/v1/carousel with optional locale and slug query parameters; Retrofit
 * leaves null values out of the URL and wraps the decoded body in ApiResult inside a Single.
 */
package com.dranolio.core.api.marketing.V1.carousel

import retrofit2.http.Query
import com.dranolio.core.network.ApiResult
import com.dranolio.core.network.Unauthorized

import retrofit2.http.GET
import retrofit2.http.Headers

import io.reactivex.Single

interface RxCarouselService {
    @Headers("Accept: application/json")
    @Unauthorized
    @GET("marketing/v1/carousel")
    fun welcomeCarousel(
        @Query("locale") locale: String?,
        @Query("slug") slug: String?,
    ): Single<ApiResult<WelcomeCarouselResponse>>
}
