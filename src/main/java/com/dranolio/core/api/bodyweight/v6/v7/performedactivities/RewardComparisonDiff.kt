/*
 * A ComparisonDiff type paired with a string value, both required when read from JSON.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardComparisonDiff(
    @Json(name = "type") val type: ComparisonDiff,
    @Json(name = "value") val value: String
)
