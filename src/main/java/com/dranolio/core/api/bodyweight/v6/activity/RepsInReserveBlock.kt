/*
 * Holds a movement's slug, title and thumbnail URL, a default string value and a list of
 * RepsInReserveOption entries, all required in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepsInReserveBlock(
    @Json(name = "movement_slug") val movementSlug: String,
    @Json(name = "movement_title") val movementTitle: String,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    @Json(name = "default_value") val defaultValue: String,
    @Json(name = "options") val options: List<RepsInReserveOption>
)
