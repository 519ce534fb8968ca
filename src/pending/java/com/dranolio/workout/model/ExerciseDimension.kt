package com.dranolio.workout.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExerciseDimension(
    @SerializedName("type") val type: Type,
    @SerializedName("quantity") val quantity: Int
) : Parcelable {
    /**
     * JSON uses the SerializedName strings, so renaming a constant does not change what the API
     * sends or expects.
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
