/*
 * Models one workout round: its Type and an ordered list of RoundExercise, read from JSON by Gson
 * and made Parcelable. writeToParcel stores the type name, then the exercise count, then each
 * exercise, and CREATOR reads them back in that same order.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

import com.dranolio.api.gson.adapters.Fallback
import com.google.gson.annotations.SerializedName

data class Round(@SerializedName("type")
                 val type: Type,

                 @SerializedName("exercises")
                 val exercises: List<RoundExercise>) : Parcelable {

    /**
     * Enum constants are singletons, so this identity check gives the same result as equality.
     */
    val isWarmupRound get() = type === Type.WARM_UP

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(exercises.size)
        exercises.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Round> {
            override fun createFromParcel(parcel: Parcel): Round {
                return Round(
                        Type.valueOf(parcel.readString()!!),
                        (1..parcel.readInt()).map { RoundExercise.CREATOR.createFromParcel(parcel) })
            }

            override fun newArray(size: Int) = arrayOfNulls<Round>(size)
        }
    }

    enum class Type {
        @Fallback
        @SerializedName("regular")
        REGULAR,

        @SerializedName("warmup")
        WARM_UP
    }
}
