/*
 * JSON body of the welcome carousel endpoint, holding one required carousel.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeCarouselResponse(
    @Json(name = "carousel")
    val carousel: Carousel,
)
