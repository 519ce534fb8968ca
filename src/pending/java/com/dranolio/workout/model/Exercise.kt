package com.dranolio.workout.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The slug checks below are exact, case-sensitive string matches against these values.
 */
const val EXERCISE_SLUG_SPRINT = "sprint"

const val EXERCISE_SLUG_RUN = "run"

const val EXERCISE_SLUG_REST = "rest"

@Parcelize
data class Exercise(
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("alternative_exercise_slug") val alternativeExerciseSlug: String?,
    @SerializedName("picture_urls") val pictureUrls: PictureUrls,
    @SerializedName("video_urls") val videoUrls: VideoUrls,
    @SerializedName("loop_video_urls") val loopVideoUrls: LoopVideoUrls,
    @SerializedName("weight_rounding") val weightRounding: WeightRounding?
) : Parcelable {

    val isRest: Boolean
        get() = slug == EXERCISE_SLUG_REST

    val isRun: Boolean
        get() = slug == EXERCISE_SLUG_RUN

    val isSprint: Boolean
        get() = slug == EXERCISE_SLUG_SPRINT

    /**
     * The bound is strict: a sprint of 99 counts as short and a sprint of 100 does not. Exercises
     * that are not sprints never count as short sprints.
     */
    fun isShortSprint(quantity: Int): Boolean =
        isSprint && quantity < 100
}
