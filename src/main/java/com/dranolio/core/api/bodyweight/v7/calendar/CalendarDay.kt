/*
 * Holds one calendar day as read from JSON: its date, its appearance, an optional training session
 * that defaults to null when absent, and an ordered list of day items.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class CalendarDay(
    @param:Json(name = "date")
    public val date: LocalDate,
    @param:Json(name = "appearance")
    public val appearance: CalendarAppearance,
    @param:Json(name = "training_session")
    public val trainingSession: TrainingSession? = null,
    @param:Json(name = "items")
    public val items: List<CalendarDayItem>,
)
