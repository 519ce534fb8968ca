/*
 * Names the two calendar appearances, regular and hell. REGULAR is marked @Fallback, and each
 * value matches its @Json name.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class CalendarAppearance(public val `value`: String) {
  @Fallback
  @Json(name = "regular")
  REGULAR("regular"),
  @Json(name = "hell")
  HELL("hell"),
}
