/*
 * Gson decodes a workout list and its filters, and a body without a "filters" key leaves filters
 * null instead of failing.
 */
package com.dranolio.workout.network.model

import com.dranolio.workout.model.FullWorkout
import com.dranolio.workout.model.WorkoutFilter
import com.google.gson.annotations.SerializedName

data class WorkoutsResponse(@SerializedName("workouts") val workouts: List<FullWorkout>,
                                     @SerializedName("filters") val filters: List<WorkoutFilter>?)
