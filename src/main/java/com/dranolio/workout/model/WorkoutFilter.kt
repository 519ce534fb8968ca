/*
 * Describes one filter read by Gson: a key, its text, a list of base names and a list of Gender
 * values, each bound to its JSON field.
 */
package com.dranolio.workout.model

import com.dranolio.core.user.profile.model.Gender
import com.google.gson.annotations.SerializedName

data class WorkoutFilter(
    @SerializedName("key") val key: String,
    @SerializedName("text") val text: String,
    @SerializedName("base_names") val baseNames: List<String>,
    @SerializedName("gender") val gender: List<Gender>
)
