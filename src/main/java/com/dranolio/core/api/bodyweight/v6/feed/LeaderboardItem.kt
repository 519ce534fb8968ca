/*
 * Models one leaderboard row for Moshi's generated adapter, mapping snake_case JSON keys onto the
 * properties.
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LeaderboardItem(
    @Json(name = "user_id")
    public val userId: Int,
    @Json(name = "name")
    public val name: String,
    @Json(name = "profile_picture")
    public val profilePicture: String? = null,
    @Json(name = "level")
    public val level: Int,
    @Json(name = "points")
    public val points: Int,
)
