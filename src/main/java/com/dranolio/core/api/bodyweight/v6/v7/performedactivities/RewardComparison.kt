/*
 * A required message with an optional diff that is null when the JSON omits it.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardComparison(
    @Json(name = "message") val message: String,
    @Json(name = "diff") val diff: RewardComparisonDiff? = null
)
