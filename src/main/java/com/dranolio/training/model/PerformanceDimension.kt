/*
 * Base for the parcelable performance values, where each subclass passes its fixed Type. The enum
 * links Gson's JSON strings to constants and each constant to its implementing class. UNKNOWN has
 * no SerializedName, so it maps only from "UNKNOWN".
 */
package com.dranolio.training.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

abstract class PerformanceDimension(@SerializedName("type") val type: Type) : Parcelable {

    enum class Type(
        @SuppressWarnings("unused")
        internal val apiValue: String,
        internal val klass: Class<out PerformanceDimension>
    ) {
        UNKNOWN("unknown", UnknownPerformanceDimension::class.java),
        @SerializedName("repetition") REPETITION("repetition", RepetitionsPerformanceDimension::class.java),
        @SerializedName("time") TIME("time", TimePerformanceDimension::class.java),
        @SerializedName("weight") WEIGHT("weight", WeightPerformanceDimension::class.java),
        @SerializedName("distance") DISTANCE("distance", DistancePerformanceDimension::class.java)
    }
}
