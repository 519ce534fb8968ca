/*
 * Holds one weight entry from JSON: its WeightUnit, a numeric weight and a pair flag.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Weights(
    @Json(name = "unit") public val unit: WeightUnit,
    @Json(name = "weight") public val weight: Double,
    @Json(name = "pair") public val pair: Boolean,
)
