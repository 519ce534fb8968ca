/*
 * Describes one exercise: its slug, title, optional alternative, media URLs and optional weight
 * rounding, read from JSON by Gson and sent across Android components as a Parcelable. Slug
 * comparisons against the constants below mark rest, run and sprint exercises.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

const val EXERCISE_SLUG_SPRINT = "sprint"

const val EXERCISE_SLUG_RUN = "run"

const val EXERCISE_SLUG_REST = "rest"

data class Exercise(
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("alternative_exercise_slug") val alternativeExerciseSlug: String?,
    @SerializedName("picture_urls") val pictureUrls: PictureUrls,
    @SerializedName("video_urls") val videoUrls: VideoUrls,
    @SerializedName("loop_video_urls") val loopVideoUrls: LoopVideoUrls,
    @SerializedName("weight_rounding") val weightRounding: WeightRounding?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(title)
        // May be null; writeString stores null and readString returns it, so no presence flag is
        // needed.
        parcel.writeString(alternativeExerciseSlug)
        // The nested objects write their fields inline, so their CREATORs must read them back in
        // the same order.
        pictureUrls.writeToParcel(parcel, flags)
        videoUrls.writeToParcel(parcel, flags)
        loopVideoUrls.writeToParcel(parcel, flags)
        // A 1 or 0 presence flag precedes the optional weightRounding, since a null object cannot
        // be written inline.
        parcel.writeInt(if (weightRounding != null) 1 else 0)
        weightRounding?.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exercise> = object : Parcelable.Creator<Exercise> {
            // Reads fields in exactly the order writeToParcel wrote them; title and slug must be
            // non-null or the !! check throws.
            override fun createFromParcel(parcel: Parcel) = Exercise(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                    PictureUrls.CREATOR.createFromParcel(parcel), VideoUrls.CREATOR.createFromParcel(parcel), LoopVideoUrls.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) WeightRounding.CREATOR.createFromParcel(parcel) else null)

            override fun newArray(size: Int): Array<Exercise?> = arrayOfNulls(size)
        }
    }


    /**
     * Matching is by exact slug string, so "rest" is true but "Rest" is false.
     */
    val isRest: Boolean
        get() = slug == EXERCISE_SLUG_REST

    val isRun: Boolean
        get() = slug == EXERCISE_SLUG_RUN

    val isSprint: Boolean
        get() = slug == EXERCISE_SLUG_SPRINT

    /**
     * True only for a sprint with quantity under 100: a sprint at 99 is short, at 100 it is not,
     * and a run at 50 never is.
     */
    fun isShortSprint(quantity: Int): Boolean =
        isSprint && quantity < 100
}
