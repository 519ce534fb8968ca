/*
 * Records one weight measurement, the kilograms lifted and whether the set reached failure, as a
 * WEIGHT-type performance dimension that Gson can serialize and Android can parcel.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class WeightPerformanceDimension(
    @SerializedName("kg") val performedWeight: Double,
    @SerializedName("hit_failure") val hitFailure: Boolean
) : PerformanceDimension(PerformanceDimension.Type.WEIGHT) {

    override fun describeContents() = 0

    /**
     * The weight is written first and then the failure flag as 1 or 0, and CREATOR reads them back
     * in that order, treating any nonzero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(performedWeight)
        dest.writeInt(if (hitFailure) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeightPerformanceDimension> {
            override fun createFromParcel(source: Parcel) =
                WeightPerformanceDimension(source.readDouble(), source.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<WeightPerformanceDimension>(size)
        }
    }
}
