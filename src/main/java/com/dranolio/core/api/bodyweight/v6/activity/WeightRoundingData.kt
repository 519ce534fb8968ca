/*
 * Describes rounding as a minimum weight plus a step size, both required doubles from snake_case
 * keys.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightRoundingData(
    @Json(name = "min_weight") val minWeight: Double,
    @Json(name = "step") val step: Double
)
