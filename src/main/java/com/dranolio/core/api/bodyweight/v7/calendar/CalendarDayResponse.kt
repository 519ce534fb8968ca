/*
 * Holds the single CalendarDay read from or written under the JSON key day.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CalendarDayResponse(
  @Json(name = "day") public val day: CalendarDay,
)
