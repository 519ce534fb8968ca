/*
 * Holds one arena home challenge: its game and workout slugs, when it expires, the points at stake
 * and who issued it, with the snake_case JSON names Moshi maps.
 */
package com.dranolio.core.api.arena.v1.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class Challenge(
    @Json(name = "id")
    public val id: Int,

    @Json(name = "game_slug")
    public val gameSlug: String,

    @Json(name = "workout_slug")
    public val workoutSlug: String,

    @Json(name = "expiry_timestamp")
    public val expiryTimestamp: Instant,

    @Json(name = "points")
    public val points: Int,

    @Json(name = "challenger")
    public val challenger: Challenger,
)
