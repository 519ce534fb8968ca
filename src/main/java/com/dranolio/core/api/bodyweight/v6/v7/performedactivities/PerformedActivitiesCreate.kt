/*
 * Request body for recording a completed activity, written as snake_case JSON. Slug, completion
 * time, both flags and execution are required, while plannedActivityId, feedback and repsInReserve
 * default to null when absent.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class PerformedActivitiesCreate(
    @Json(name = "planned_activity_id") val plannedActivityId: Int? = null,
    @Json(name = "base_activity_slug") val baseActivitySlug: String,
    @Json(name = "completed_at") val completedAt: Instant,
    @Json(name = "is_logged") val isLogged: Boolean,
    @Json(name = "is_offline") val isOffline: Boolean,
    @Json(name = "execution") val execution: ExecutionPerformance,
    @Json(name = "feedback") val feedback: Feedback? = null,
    @Json(name = "reps_in_reserve") val repsInReserve: List<RepsInReserveFeedback>? = null,
)
