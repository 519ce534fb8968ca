/*
 * Holds the carousel's slides, read from a JSON "pages" array.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Carousel(
	@Json(name = "pages") val pages: List<CarouselPage>
)
