/*
 * Moshi model of one recent performance; performed_at and badge must be present, while a missing
 * score decodes to null.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RecentPerformance(
    @Json(name = "performed_at")
    public val performedAt: String,
    @Json(name = "score")
    public val score: String? = null,
    @Json(name = "badge")
    public val badge: List<BadgeType>
)
