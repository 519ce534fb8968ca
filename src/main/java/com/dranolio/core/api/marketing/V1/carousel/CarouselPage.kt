/*
 * Describes one carousel slide with four required strings, keyed in JSON as slug, image_url,
 * headline and subline.
 */
package com.dranolio.core.api.marketing.V1.carousel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselPage(
	@Json(name = "slug") val slug: String,
	@Json(name = "image_url") val imageUrl: String,
	@Json(name = "headline") val headline: String,
	@Json(name = "subline") val subline: String
)
