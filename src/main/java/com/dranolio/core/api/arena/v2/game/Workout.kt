/*
 * Moshi-generated model for a workout, combining its slug, title, length, intensity and focus
 * enums, and an assignment.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Workout(
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "length") val length: Int,
    @Json(name = "intensity") val intensity: WorkoutIntensity,
    @Json(name = "focus") val focus: WorkoutFocus,
    @Json(name = "assignment") val assignment: ActivityAssignment,
    @Json(name = "competition_selection") val competitionSelection: CompetitionSelection? = null,
)
