/*
 * Carries a minimum weight and a step, filled by Gson from the named JSON keys and passed between
 * Android components as a Parcelable.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeightRoundingData(
    @SerializedName("min_weight") val minWeight: Double,
    @SerializedName("step") val step: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(minWeight)
        writeDouble(step)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeightRoundingData> {
            // Reads minWeight and then step, the same order writeToParcel writes them; changing
            // only one side would swap the two values.
            override fun createFromParcel(parcel: Parcel) = WeightRoundingData(
                parcel.readDouble(),
                parcel.readDouble()
            )

            override fun newArray(size: Int): Array<WeightRoundingData?> = arrayOfNulls(size)
        }
    }
}
