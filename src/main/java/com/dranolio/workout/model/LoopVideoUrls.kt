/*
 * Wraps one optional MP4 video URL from JSON and parcels it as a single string.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoopVideoUrls(@SerializedName("mp4")
                         val mp4: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mp4)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoopVideoUrls> {
            // There is no non-null assertion here because mp4 may be null: a null is written as a
            // null string and read back as null.
            override fun createFromParcel(parcel: Parcel) = LoopVideoUrls(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LoopVideoUrls>(size)
        }
    }
}
