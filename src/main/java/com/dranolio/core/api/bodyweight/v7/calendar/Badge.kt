/*
 * Holds a badge's slug, title and two picture URLs, each a required non-null string mapped from a
 * snake_case JSON key.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Badge(
    @Json(name = "slug")
    val slug: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "picture_url")
    val pictureUrl: String,
    @Json(name = "legacy_picture_url")
    val legacyPictureUrl: String
)
