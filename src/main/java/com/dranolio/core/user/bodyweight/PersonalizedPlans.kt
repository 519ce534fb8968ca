/*
 * Holds a user's personalized training plan progress: counts, an optional current slug, an
 * optional start string and an assessment flag. Gson maps these fields from JSON through their
 * SerializedName keys, and Parcelable carries them between Android components. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

const val TRAINING_PLAN_SLUG_ENDLESS = "endless"

data class PersonalizedPlans(
    @SerializedName("finished_count") val finishedCount: Int,
    @SerializedName("plan_segments_count") val planSegmentsCount: Int,
    @SerializedName("current_slug") val currentSlug: String?,
    @SerializedName("started_at") val startDate: String?,
    @SerializedName("assessment") val hasAssessment: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(finishedCount)
        dest.writeInt(planSegmentsCount)
        dest.writeString(currentSlug)
        dest.writeString(startDate)
        // The Boolean is stored as an int, 1 or 0, and read back as true for any nonzero value.
        dest.writeInt((if (hasAssessment) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalizedPlans> {
            // Kotlin evaluates the arguments in the order they are written, so the reads match the
            // write order above.
            override fun createFromParcel(source: Parcel) = PersonalizedPlans(
                finishedCount = source.readInt(),
                planSegmentsCount = source.readInt(),
                currentSlug = source.readString(),
                startDate = source.readString(),
                hasAssessment = source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<PersonalizedPlans>(size)
        }
    }
}
