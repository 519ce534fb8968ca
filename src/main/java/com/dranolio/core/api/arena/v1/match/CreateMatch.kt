/*
 * Request body for a new match: a nested game, a workout slug and a list of setup entries, under
 * the keys game, workout_slug and setup.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateMatch(
    @Json(name = "game")
    val game: CreateGame,
    @Json(name = "workout_slug")
    val workoutSlug: String,
    @Json(name = "setup")
    val setup: List<MatchSetup>
)
