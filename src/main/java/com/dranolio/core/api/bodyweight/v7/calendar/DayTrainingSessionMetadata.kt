/*
 * Holds a day's training session details mapped from snake_case JSON keys; the first three fields
 * are required, and active_session_id may be absent or null, defaulting to null.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DayTrainingSessionMetadata(
    @Json(name = "training_plan_slug")
    public val trainingPlanSlug: String,
    @Json(name = "session_variation_category")
    public val sessionVariationCategory: String,
    @Json(name = "session_scheduled_for_today")
    public val sessionScheduledForToday: Boolean,
    @Json(name = "active_session_id")
    public val activeSessionId: Int? = null,
)
