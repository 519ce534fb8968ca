/*
 * Holds an exercise's video location, read from the JSON "mp4" field, and parcels it as a single
 * nullable string. The value may be null here even though RoundExerciseBundle.videoDownloadUrl
 * forces it non-null.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoUrls(@SerializedName("mp4")
                     val mp4: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so a null URL survives the
        // round trip.
        dest.writeString(mp4)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoUrls> = object : Parcelable.Creator<VideoUrls> {
            override fun createFromParcel(source: Parcel): VideoUrls {
                return VideoUrls(source.readString())
            }

            override fun newArray(size: Int): Array<VideoUrls?> {
                return arrayOfNulls(size)
            }
        }
    }
}
