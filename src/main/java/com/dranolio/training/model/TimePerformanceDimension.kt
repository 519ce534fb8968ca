/*
 * Records a performance measured in seconds as a PerformanceDimension tagged TIME, read from the
 * JSON field "seconds". Only that value is parceled, as a long, and CREATOR reads back the single
 * long, while the TIME tag comes from the constructor rather than from the parcel.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class TimePerformanceDimension(
    @SerializedName("seconds")
    val seconds: Long
) : PerformanceDimension(PerformanceDimension.Type.TIME) {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePerformanceDimension> {
            override fun createFromParcel(parcel: Parcel): TimePerformanceDimension {
                return TimePerformanceDimension(parcel.readLong())
            }

            override fun newArray(size: Int): Array<TimePerformanceDimension?> {
                return arrayOfNulls(size)
            }
        }
    }
}
