/*
 * Models one performed activity for Moshi: the slug and workout title are required, and an absent
 * best_performance defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedActivity(
    @Json(name = "base_activity_slug")
    val baseActivitySlug: String,
    @Json(name = "workout_title")
    val workoutTitle: WorkoutTitle,
    @Json(name = "best_performance")
    val bestPerformance: BestPerformance? = null
)
