/*
 * Holds a slug, a headline, a list of text points and a background PaywallImage, with
 * background_image as its JSON key; UspContentJsonAdapter reads and writes it.
 */
package com.dranolio.core.api.marketing.V1.paywall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UspContent(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "headline")
    val headline: String,
    @Json(name = "points")
    val points: List<String>,
    @Json(name = "background_image")
    val backgroundImage: PaywallImage,
)
