/*
 * An immutable pair of a title's text and its type, bound by Moshi to the JSON keys "text" and
 * "type".
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedActivityTitle(
    @Json(name = "text")
    val text: String,
    @Json(name = "type")
    val type: PerformedActivityTitleType
)
