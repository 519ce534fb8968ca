/*
 * Describes a load as a numeric value, its WeightUnit, and a pair flag, all required in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContainerWeights(
    @Json(name = "value")
    val value: Double,
    @Json(name = "unit")
    val unit: WeightUnit,
    @Json(name = "pair")
    val pair: Boolean,
)
