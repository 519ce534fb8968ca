/*
 * Pairs display text with an integer intensity, which Gson fills from the "text" and "intensity"
 * keys. It is parcelled as a string followed by an int.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pace(
        @SerializedName("text")
        val text: String,

        @SerializedName("intensity")
        val intensity: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(intensity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pace> = object : Parcelable.Creator<Pace> {
            // Reads happen in write order; swapping them would put the wrong bytes into each
            // field.
            override fun createFromParcel(parcel: Parcel) = Pace(
                    parcel.readString()!!,
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Pace>(size)
        }
    }
}
