/*
 * Describes one recommended workout as Gson reads it from JSON. Unlike the other models it is not
 * Parcelable, and it keeps a separate difficulty for male and female along with a list of focus
 * strings.
 */
package com.dranolio.workout.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "volume" fills duration, and nothing here converts or checks its unit.
 */
data class RecommendedWorkout(@SerializedName("slug")
                              val slug: String,

                              @SerializedName("title")
                              val title: String,

                              @SerializedName("volume")
                              val duration: Int,

                              @SerializedName("difficulty_male")
                              val difficultyMale: Int,

                              @SerializedName("difficulty_female")
                              val difficultyFemale: Int,

                              @SerializedName("focus")
                              val focus: List<String>)
