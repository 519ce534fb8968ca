/*
 * Moshi-generated model pairing one integer weight value with the extra points percentage it
 * earns, read as a float.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightValue(
    @Json(name = "value") val value: Int,
    @Json(name = "extra_points_percentage") val extraPointsPercentage: Float,
)
