/*
 * Holds a weight value as a Double with its WeightUnit and a pair flag, under the JSON keys value,
 * unit and pair.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PerformedWeights(
    @Json(name = "value")
    public val `value`: Double,
    @Json(name = "unit")
    public val unit: WeightUnit,
    @Json(name = "pair")
    public val pair: Boolean,
)
