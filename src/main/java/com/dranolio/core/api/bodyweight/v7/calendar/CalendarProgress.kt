/*
 * Holds the three optional progress sections of a calendar, mapped from snake_case JSON keys. Each
 * section defaults to null when its key is absent.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CalendarProgress(
    @Json(name = "personalized_plan")
    public val personalizedPlan: PersonalizedPlanProgress? = null,
    @Json(name = "level")
    public val level: LevelProgress? = null,
    @Json(name = "week")
    public val week: WeekProgress? = null
)
