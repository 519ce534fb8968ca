/*
 * A Moshi-generated adapter maps these snake_case JSON fields to properties; only training_city
 * may be null or absent, and it then defaults to null.
 */
package com.dranolio.core.api.bodyweight.v4.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LegacyStats(
    @Json(name = "current_level") val currentLevel: Int,
    @Json(name = "total_points") val totalPoints: Int,
    @Json(name = "points_in_current_level") val pointsInCurrentLevel: Int,
    @Json(name = "points_for_next_level") val pointsForNextLevel: Int,
    @Json(name = "training_city") val trainingCity: String? = null,
    @Json(name = "social_accounts") val socialAccounts: SocialAccounts,
)
