/*
 * Holds a training plan slug, a calendar appearance and two activity counts, each bound to a
 * snake_case JSON key, with no nullable field.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FinishSessionMetadata(
    @Json(name = "training_plan_slug") val trainingPlanSlug: String,
    @Json(name = "appearance") val appearance: CalendarAppearance,
    @Json(name = "number_of_completed_activities") val numberOfCompletedActivities: Int,
    @Json(name = "number_of_session_activities") val numberOfSessionActivities: Int,
)
