/*
 * Holds up to five picture URLs for one workout or exercise and carries them through a Parcel as
 * five strings in field order.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Picture URLs of a workout or exercise in each size; any size may be missing.
 */
data class PictureUrls(
        @SerializedName("small") val small: String?,
        @SerializedName("small_retina") val smallRetina: String?,
        @SerializedName("large") val large: String?,
        @SerializedName("large_retina") val largeRetina: String?,
        @SerializedName("extra_large_retina") val extraLargeRetina: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so missing sizes are written too and each slot keeps
        // its position.
        listOf(small, smallRetina, large, largeRetina, extraLargeRetina).forEach { parcel.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureUrls> = object : Parcelable.Creator<PictureUrls> {
            // Reads the five strings in the order writeToParcel wrote them; a null written there
            // comes back as null.
            override fun createFromParcel(parcel: Parcel) = PictureUrls(
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<PictureUrls?> = arrayOfNulls(size)
        }
    }
}
