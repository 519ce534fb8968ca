/*
 * Gson maps a JSON body's "exercises" array into a list of Exercise.
 */
package com.dranolio.workout.network.model

import com.dranolio.workout.model.Exercise
import com.google.gson.annotations.SerializedName

internal data class ExercisesResponse(@SerializedName("exercises") val exercises: List<Exercise>)
