/*
 * Gson reads the "workouts" array of a JSON body into RecommendedWorkout objects.
 */
package com.dranolio.workout.network.model

import com.dranolio.workout.model.RecommendedWorkout
import com.google.gson.annotations.SerializedName

internal data class RecommendedWorkoutsResponse(
        @SerializedName("workouts") val workouts: List<RecommendedWorkout>
)
