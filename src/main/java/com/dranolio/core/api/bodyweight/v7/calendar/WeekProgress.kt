/*
 * Holds one week's progress read from JSON: a title, a subtitle, and completed and total session
 * counts, all required, with no check that relates the two counts.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WeekProgress(
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String,
    @Json(name = "completed_sessions")
    public val completedSessions: Int,
    @Json(name = "total_sessions")
    public val totalSessions: Int,
)
