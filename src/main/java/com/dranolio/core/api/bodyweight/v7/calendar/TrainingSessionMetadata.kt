/*
 * Holds a session's training plan slug, which JSON must supply, and an optional plan progress that
 * defaults to null.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingSessionMetadata(
  @Json(name = "training_plan_slug")
  val trainingPlanSlug: String,
  @Json(name = "plan_progress")
  val planProgress: TrainingSessionPlanProgress? = null,
)
