/*
 * A weight value with its unit and a pair flag, mapped to and from JSON by
 * PerformedWeightsJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedWeights(
    @Json(name = "value") val value: Double,
    @Json(name = "unit") val unit: WeightUnit,
    @Json(name = "pair") val pair: Boolean
)
