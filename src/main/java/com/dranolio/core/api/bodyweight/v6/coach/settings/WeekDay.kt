/*
 * Lists the seven weekdays plus UNKNOWN; each constant's value equals its @Json name.
 * generateAdapter = false means no adapter class is generated for it, and only UNKNOWN carries
 * @Fallback.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class WeekDay(
  public val `value`: String,
) {
  @Json(name = "MONDAY")
  MONDAY("MONDAY"),
  @Json(name = "TUESDAY")
  TUESDAY("TUESDAY"),
  @Json(name = "WEDNESDAY")
  WEDNESDAY("WEDNESDAY"),
  @Json(name = "THURSDAY")
  THURSDAY("THURSDAY"),
  @Json(name = "FRIDAY")
  FRIDAY("FRIDAY"),
  @Json(name = "SATURDAY")
  SATURDAY("SATURDAY"),
  @Json(name = "SUNDAY")
  SUNDAY("SUNDAY"),
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
