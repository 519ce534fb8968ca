/*
 * Moshi model for one calendar day: its date, completion and training-day flags, and appearance;
 * the JSON key training_day maps to trainingDay.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class SimpleCalendarDay(
    @Json(name = "date")
    val date: LocalDate,
    @Json(name = "completed")
    val completed: Boolean,
    @Json(name = "appearance")
    val appearance: CalendarAppearance,
    @Json(name = "training_day")
    val trainingDay: Boolean,
)
