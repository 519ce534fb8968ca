/*
 * Gson unwraps the single workout found under the JSON key "workout".
 */
package com.dranolio.workout.network.model

import com.dranolio.workout.model.FullWorkout
import com.google.gson.annotations.SerializedName

internal data class WorkoutResponse(@SerializedName("workout") val workout: FullWorkout)
