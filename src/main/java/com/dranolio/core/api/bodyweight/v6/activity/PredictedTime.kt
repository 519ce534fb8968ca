/*
 * Integer time range mapped to the JSON keys lower_bound and upper_bound.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictedTime(
    @Json(name = "lower_bound") val lowerBound: Int,
    @Json(name = "upper_bound") val upperBound: Int
)
