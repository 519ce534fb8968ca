/*
 * Pairs a required workout focus scope with its required list of workout slugs.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FocusFilterOption(
    @Json(name = "scope") val scope: WorkoutFocus,
    @Json(name = "workout_slugs") val workoutSlugs: List<String>
)
