/*
 * Reward data bound to JSON by a Moshi adapter; "points", "badge" and "badges" have no defaults
 * and must be present and non-null, while the other four fields default to null when their keys
 * are absent.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PerformedActivityReward(
    @Json(name = "points")
    public val points: RewardPoints,
    @Json(name = "performance")
    public val performance: RewardPerformance? = null,
    @Json(name = "badge")
    public val badge: List<BadgeType>,
    @Json(name = "badges")
    public val badges: List<Badges>,
    @Json(name = "difficulty")
    public val difficulty: Difficulty? = null,
    @Json(name = "comparison")
    public val comparison: RewardComparison? = null,
    @Json(name = "message")
    public val message: String? = null,
)
