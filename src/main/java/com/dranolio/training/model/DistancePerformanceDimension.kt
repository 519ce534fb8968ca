/*
 * A distance-type performance value in whole meters, which Gson maps from the "meters" key and
 * Android parcels as one int. Only the meters are written, because the constructor sets the
 * DISTANCE type again when CREATOR rebuilds the object.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DistancePerformanceDimension(
    @SerializedName("meters")
    val meters: Int
) : PerformanceDimension(PerformanceDimension.Type.DISTANCE) {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(meters)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DistancePerformanceDimension> {
            override fun createFromParcel(source: Parcel): DistancePerformanceDimension {
                return DistancePerformanceDimension(
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<DistancePerformanceDimension?> {
                return arrayOfNulls(size)
            }
        }
    }
}
