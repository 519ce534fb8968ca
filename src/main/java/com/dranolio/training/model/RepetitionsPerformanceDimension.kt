/*
 * Records a repetition count as a PerformanceDimension tagged REPETITION, read from the JSON field
 * "count". Parceling stores just that count as one int, and CREATOR rebuilds the object from it.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class RepetitionsPerformanceDimension(
    @SerializedName("count")
    val performedRepetitions: Int
) : PerformanceDimension(PerformanceDimension.Type.REPETITION) {
    /**
     * The REPETITION tag is not written, because the constructor passes it to PerformanceDimension
     * again on rebuild.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(performedRepetitions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RepetitionsPerformanceDimension> {
            override fun createFromParcel(parcel: Parcel): RepetitionsPerformanceDimension {
                return RepetitionsPerformanceDimension(parcel.readInt())
            }

            override fun newArray(size: Int): Array<RepetitionsPerformanceDimension?> {
                return arrayOfNulls(size)
            }
        }
    }
}
