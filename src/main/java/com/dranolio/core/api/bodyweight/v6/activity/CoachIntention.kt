/*
 * Lists the effort levels from VERY_EASY to VERY_HARD that a coach intention can take in JSON,
 * each value repeating its @Json name; UNKNOWN carries @Fallback.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The intention of the coach.
 */
@JsonClass(generateAdapter = false)
public enum class CoachIntention(
  public val `value`: String
) {
  @Json(name = "very_easy") VERY_EASY("very_easy"),
  @Json(name = "easy") EASY("easy"),
  @Json(name = "medium") MEDIUM("medium"),
  @Json(name = "hard") HARD("hard"),
  @Json(name = "very_hard") VERY_HARD("very_hard"),
  /**
   * Unknown [CoachIntention].
   */
  @Fallback
  @Json(name = "unknown") UNKNOWN("unknown"),
}
