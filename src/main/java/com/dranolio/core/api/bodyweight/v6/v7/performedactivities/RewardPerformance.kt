/*
 * Holds a required score string and an optional suffix that defaults to null when absent.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardPerformance(
    @Json(name = "score") val score: String,
    @Json(name = "suffix") val suffix: String? = null
)
