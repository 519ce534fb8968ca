/*
 * Holds one activity's history as parsed by Moshi. If `best_performance` or `workout_volume` is
 * absent, it defaults to null. A missing `workout_title` or `performance_data` makes parsing fail.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformanceHistory(
    @Json(name = "workout_title") val workoutTitle: WorkoutTitle,
    @Json(name = "best_performance") val bestPerformance: BestPerformance? = null,
    @Json(name = "performance_data") val performanceData: List<Performance>,
    @Json(name = "workout_volume") val workoutVolume: WorkoutVolume? = null
)
