/*
 * Lists the kinds of statistic a Statistic can carry. Each constant's value string equals its JSON
 * name.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No adapter is generated for this enum, so its decoding depends on the adapter the Moshi instance
 * provides for it.
 */
@JsonClass(generateAdapter = false)
public enum class StatisticType(
  public val `value`: String,
) {
  @Json(name = "minutes_trained")
  MINUTES_TRAINED("minutes_trained"),
  @Json(name = "workouts")
  WORKOUTS("workouts"),
  @Json(name = "exercises")
  EXERCISES("exercises"),
  @Json(name = "distance")
  DISTANCE("distance"),
  @Json(name = "bodyweight")
  BODYWEIGHT("bodyweight"),
  @Json(name = "kettlebell")
  KETTLEBELL("kettlebell"),
  @Json(name = "dumbbell")
  DUMBBELL("dumbbell"),
  @Json(name = "barbell")
  BARBELL("barbell"),
  @Json(name = "weight")
  WEIGHT("weight"),
  @Json(name = "exercise_reps")
  EXERCISE_REPS("exercise_reps"),
  /**
   * UNKNOWN is the only constant marked with the project's Fallback annotation.
   */
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
