/*
 * Immutable model of a training-builder section and its list of workout items, mapped to JSON by
 * Moshi.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four properties are non-null; an empty workouts list is still accepted.
 */
@JsonClass(generateAdapter = true)
public data class FreeSessionTrainingBuilderItems(
  @Json(name = "type")
  public val type: FreeSessionWorkoutType,
  @Json(name = "title")
  public val title: String,
  @Json(name = "subtitle")
  public val subtitle: String,
  @Json(name = "workouts")
  public val workouts: List<FreeSessionTrainingBuilderWorkoutItems>,
)
