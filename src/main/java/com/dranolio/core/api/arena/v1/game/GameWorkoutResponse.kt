/*
 * Wraps the single required workout returned by getGameWorkout.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameWorkoutResponse(
    @Json(name = "workout") val workout: Workout
)
