/*
 * Three required strings, keyed movement_slug, value and default_value in JSON, mapped by
 * RepsInReserveFeedbackJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepsInReserveFeedback(
    @Json(name = "movement_slug") val movementSlug: String,
    @Json(name = "value") val value: String,
    @Json(name = "default_value") val defaultValue: String
)
