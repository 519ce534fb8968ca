/*
 * Holds the required plan slug and two optional metadata values that default to null when the JSON
 * omits them.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionMetadata(
    @Json(name = "training_plan_slug")
    val trainingPlanSlug: String,

    @Json(name = "active_session_id")
    val activeSessionId: Int? = null,

    @Json(name = "session_scheduled_for_today")
    val sessionScheduledForToday: Boolean? = null
)
