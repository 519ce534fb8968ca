/*
 * Holds reward point counts: total and forPerformance are required, while forPersonalBest and
 * forStar are optional and default to null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardPoints(
    @Json(name = "total") val total: Int,
    @Json(name = "for_performance") val forPerformance: Int,
    @Json(name = "for_personal_best") val forPersonalBest: Int? = null,
    @Json(name = "for_star") val forStar: Int? = null
)
