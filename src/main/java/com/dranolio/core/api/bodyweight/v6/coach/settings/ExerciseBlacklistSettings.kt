/*
 * Holds the blacklist settings parsed from JSON: three display strings, a visibility flag, two
 * integer limits, a string list under the key value and the list of available exercise items, all
 * required and non-null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExerciseBlacklistSettings(
  @Json(name = "name")
  public val name: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "subtitle")
  public val subtitle: String,
  @Json(name = "visibility")
  public val visibility: Boolean,
  @Json(name = "maximum_selectable")
  public val maximumSelectable: Int,
  @Json(name = "warning_threshold")
  public val warningThreshold: Int,
  @Json(name = "value")
  public val `value`: List<String>,
  @Json(name = "available_exercises")
  public val availableExercises: List<ExerciseBlacklistItem>,
)
