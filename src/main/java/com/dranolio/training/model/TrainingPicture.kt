/*
 * Carries two optional picture strings, mapped by Gson from the JSON keys feed and max, and makes
 * them Parcelable for passing between Android components.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrainingPicture(@SerializedName("feed") val feed: String? = null, @SerializedName("max") val max: String? = null)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feed)
        parcel.writeString(max)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingPicture> = object: Parcelable.Creator<TrainingPicture> {
            override fun createFromParcel(parcel: Parcel): TrainingPicture {
                // Reads the strings back in the same order writeToParcel wrote them; swapping
                // either side would exchange feed and max.
                return TrainingPicture(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<TrainingPicture?> {
                return arrayOfNulls(size)
            }
        }
    }
}
