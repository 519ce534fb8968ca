package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is optional: {} or explicit nulls decode to an instance with those fields null,
 * and no key is ever reported missing.
 */
@JsonClass(generateAdapter = true)
public data class LegacySessionMetadata(
  @Json(name = "segment_id")
  val segmentId: Int? = null,
  /**
   * What week the current session is in the current training plan
   */
  @Json(name = "week_number")
  val weekNumber: Int? = null,
  /**
   * What session number the current session is in the current week
   */
  @Json(name = "session_number_in_week")
  val sessionNumberInWeek: Int? = null,
  /**
   * Which phase of the plan this session belongs to
   */
  @Json(name = "phase")
  val phase: Phase? = null,
)
