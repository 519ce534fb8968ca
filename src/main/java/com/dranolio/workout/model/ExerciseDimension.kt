/*
 * Pairs a measurement kind with an integer quantity for an exercise, parsed from JSON by Gson and
 * carried between Android components as a Parcelable. The parcel stores the enum constant's name
 * followed by the quantity, and createFromParcel reads them back in that order.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExerciseDimension(
    @SerializedName("type") val type: Type,
    @SerializedName("quantity") val quantity: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(quantity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseDimension> = object : Parcelable.Creator<ExerciseDimension> {
            // valueOf throws IllegalArgumentException if the stored name matches no Type constant,
            // and a null name fails the !! check.
            override fun createFromParcel(parcel: Parcel) = ExerciseDimension(Type.valueOf(parcel.readString()!!), parcel.readInt())

            override fun newArray(size: Int): Array<ExerciseDimension?> = arrayOfNulls(size)
        }
    }

    /**
     * Gson maps these JSON strings to constants, while parcelling uses the constant names such as
     * REPETITION.
     */
    enum class Type {
        @SerializedName("repetition")
        REPETITION,
        @SerializedName("time")
        TIME,
        @SerializedName("distance")
        DISTANCE,
        @SerializedName("percent_one_rep_max")
        PERCENT_ONE_REP_MAX
    }
}
