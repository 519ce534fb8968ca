/*
 * Holds the essentials block read from JSON: a picture URL, display text and a cta_url link, all
 * required.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Essentials(
    @Json(name = "picture_url")
    public val pictureUrl: String,
    @Json(name = "text")
    public val text: String,
    @Json(name = "cta_url")
    public val ctaUrl: String,
)
