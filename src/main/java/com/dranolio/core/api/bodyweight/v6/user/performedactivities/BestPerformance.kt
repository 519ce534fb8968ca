/*
 * Holds one best-performance record read from JSON: a timestamp string, a score kept as a string,
 * and a list of badges.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BestPerformance(
    @Json(name = "performed_at")
    public val performedAt: String,
    @Json(name = "score")
    public val score: String,
    @Json(name = "badge")
    public val badge: List<BadgeType>,
)
