/*
 * Pairs a WorkoutIntensity scope with a required list of workout slug strings for JSON binding.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IntensityFilterOption(
    @Json(name = "scope")
    public val scope: WorkoutIntensity,
    @Json(name = "workout_slugs")
    public val workoutSlugs: List<String>,
)
