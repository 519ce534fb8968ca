/*
 * Describes one entry in the recents list: id, workout title and performance are required JSON
 * fields, and a missing subtitle becomes null.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentActivity(
    @Json(name = "performed_activity_id")
    val performedActivityId: Int,
    @Json(name = "workout_title")
    val workoutTitle: WorkoutTitle,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "performance")
    val performance: RecentPerformance
)
