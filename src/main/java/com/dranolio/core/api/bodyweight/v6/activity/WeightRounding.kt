/*
 * Holds separate rounding rules for kilograms and pounds, and both are required in the JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightRounding(
    @Json(name = "kg") val kg: WeightRoundingData,
    @Json(name = "lbs") val lbs: WeightRoundingData
)
