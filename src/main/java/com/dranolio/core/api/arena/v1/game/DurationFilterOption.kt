/*
 * Pairs a WorkoutDuration scope with the workout slugs it covers; both fields are required.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DurationFilterOption(
  @Json(name = "scope") public val scope: WorkoutDuration,
  @Json(name = "workout_slugs") public val workoutSlugs:
      List<String>,
)
