/*
 * Moshi model of a feed entry holding one required, non-null description string.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedEntry(
    @Json(name = "description")
    val description: String,
)
