/*
 * Lists the competition modes named in JSON; each value repeats its @Json name, and NONE, rather
 * than an unknown entry, carries @Fallback.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class CompetitionMode(
  public val `value`: String
) {
  /**
   * No competition.
   */
  @Fallback
  @Json(name = "none") NONE("none"),
  @Json(name = "time_tracking") TIME_TRACKING("time_tracking"),
  @Json(name = "pb") PB("pb"),
}
