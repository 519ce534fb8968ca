/*
 * Holds one feedback entry that Gson reads from JSON, with the "slug" key filling exerciseSlug,
 * and makes it Parcelable. writeToParcel and CREATOR must use the same field order: cta first,
 * then exerciseSlug.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InWorkoutFeedback(@SerializedName("cta")
                             val cta: String,

                             @SerializedName("slug")
                             val exerciseSlug: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        parcel.writeString(exerciseSlug)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InWorkoutFeedback> {
            // Reads the two strings in the order they were written; both fields are non-null when
            // written, so the assertions hold.
            override fun createFromParcel(parcel: Parcel) = InWorkoutFeedback(
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<InWorkoutFeedback>(size)
        }
    }
}
