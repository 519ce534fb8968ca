/*
 * Holds a required list of workout summaries and a required list of workout filters for JSON
 * binding.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameWorkoutsResponse(
    @Json(name = "workouts")
    public val workouts: List<WorkoutSummary>,
    @Json(name = "filters")
    public val filters: List<WorkoutFilter>,
)
