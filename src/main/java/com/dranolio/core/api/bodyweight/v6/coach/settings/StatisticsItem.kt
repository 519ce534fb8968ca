/*
 * Holds one statistics entry read from JSON: title is required, while each amount and its label
 * are optional and default to null when the key is absent.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StatisticsItem(
  @Json(name = "title") public val title: String,
  @Json(name = "exercises_amount") public val exercisesAmount: Int? = null,
  @Json(name = "exercises_title") public val exercisesTitle: String? = null,
  @Json(name = "training_journeys_amount") public val trainingJourneysAmount: Int? = null,
  @Json(name = "training_journeys_title") public val trainingJourneysTitle: String? = null,
  @Json(name = "workouts_amount") public val workoutsAmount: Int? = null,
  @Json(name = "workouts_title") public val workoutsTitle: String? = null
)
