/*
 * Holds a calendar with today's date, a progress object and a list of days, all required. Moshi
 * has no built-in LocalDate adapter, so one must be registered.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class Calendar(
    @Json(name = "today")
    public val today: LocalDate,
    @Json(name = "progress")
    public val progress: CalendarProgress,
    @Json(name = "days")
    public val days: List<SimpleCalendarDay>
)
