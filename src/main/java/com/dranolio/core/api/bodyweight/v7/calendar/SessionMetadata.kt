/*
 * Holds a calendar session's metadata from JSON. sessionId and trainingPlanSlug are required,
 * while activeSessionId and sessionScheduledForToday default to null when their keys are absent.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SessionMetadata(
    @Json(name = "session_id") public val sessionId: Int,
    @Json(name = "training_plan_slug") public val trainingPlanSlug: String,
    @Json(name = "active_session_id") public val activeSessionId: Int? = null,
    @Json(name = "session_scheduled_for_today") public val sessionScheduledForToday: Boolean? = null
)
