/*
 * Holds an image URL, required in JSON as image_url, and an optional statistics list that defaults
 * to null when absent.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Summary(
    @Json(name = "image_url")
    public val imageUrl: String,
    @Json(name = "statistics")
    public val statistics: List<StatisticsItem>? = null,
)
