/*
 * Progress through a training plan as a percentage plus completed and total session counts, all
 * three required in JSON.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingSessionPlanProgress(
  @Json(name = "percentage")
  val percentage: Double,
  @Json(name = "completed_sessions")
  val completedSessions: Int,
  @Json(name = "total_sessions")
  val totalSessions: Int,
)
