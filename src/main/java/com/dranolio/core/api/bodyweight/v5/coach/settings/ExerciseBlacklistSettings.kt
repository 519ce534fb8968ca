/*
 * Describes the exercise blacklist setting: its name and display text, a visibility flag, two
 * integer limits, the selected strings under "value" and the ExerciseBlacklistItem entries on
 * offer. The @Json names map snake_case keys to the camelCase properties.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExerciseBlacklistSettings(
    @Json(name = "name")
    val name: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "visibility")
    val visibility: Boolean,
    @Json(name = "maximum_selectable")
    val maximumSelectable: Int,
    @Json(name = "warning_threshold")
    val warningThreshold: Int,
    @Json(name = "value")
    val value: List<String>,
    @Json(name = "available_exercises")
    val availableExercises: List<ExerciseBlacklistItem>,
)
