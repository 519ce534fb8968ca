/*
 * Request body for the free-session POST, written as an object whose only key is selected_workout.
 */
package com.dranolio.core.api.bodyweight.v7.freesession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeSessionWorkout(
    /**
     * Selected workout for the free session
     */
    @Json(name = "selected_workout")
    val selectedWorkout: SelectedWorkout,
)
