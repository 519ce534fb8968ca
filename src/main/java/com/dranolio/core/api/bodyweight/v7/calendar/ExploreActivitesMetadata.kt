/*
 * Holds three optional fields read from snake_case JSON keys; each defaults to null, so any of
 * them may be absent from the payload.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExploreActivitesMetadata(
    @Json(name = "training_plan_slug")
    public val trainingPlanSlug: String? = null,
    @Json(name = "completed")
    public val completed: Boolean? = null,
    @Json(name = "session_scheduled_for_today")
    public val sessionScheduledForToday: Boolean? = null,
)
