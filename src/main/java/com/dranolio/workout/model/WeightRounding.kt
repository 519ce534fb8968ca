/*
 * Groups the weight rounding settings for kilograms and pounds, mapped from the JSON "kg" and
 * "lbs" keys, and parcels both. The two WeightRoundingData entries are written kg first and then
 * lbs, with no markers between them, and CREATOR reads them in that same order, so changing the
 * order on only one side would swap the units.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeightRounding(
        @SerializedName("kg")
        val roundingKg: WeightRoundingData,
        @SerializedName("lbs")
        val roundingLbs: WeightRoundingData) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        roundingKg.writeToParcel(dest, 0)
        roundingLbs.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightRounding> = object : Parcelable.Creator<WeightRounding> {
            override fun createFromParcel(source: Parcel): WeightRounding {
                return WeightRounding(
                        WeightRoundingData.CREATOR.createFromParcel(source),
                        WeightRoundingData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<WeightRounding?> {
                return arrayOfNulls(size)
            }
        }
    }
}
