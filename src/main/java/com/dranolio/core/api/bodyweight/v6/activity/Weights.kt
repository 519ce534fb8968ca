/*
 * Describes a weight value with its unit and a pair flag, all three required in the JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Weights(
    @Json(name = "value") val value: Double,
    @Json(name = "unit") val unit: WeightUnit,
    @Json(name = "pair") val pair: Boolean
)
