/*
 * Holds an exercise entry with a date, a duration and a type, which Gson reads and writes through
 * the exposed fields and Android parcels in the fixed order date, duration, type; the companion
 * CREATOR reads them back in that same order, so writeToParcel and Creator must change together.
 */
package com.dranolio.nutrition.dashboard.exercise.webservice

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class UserExerciseInput(
    @Expose
    @SerializedName("date")
    var date: String? = null,
    @Expose
    @SerializedName("duration")
    var duration: Int = -1,
    @Expose
    @SerializedName("exercise_type")
    var exerciseType: String = ""
) : Parcelable {

    /**
     * The defaults fail this check, since duration is -1 and the type is empty, so an unfilled
     * entry is never valid; a duration of 0 passes.
     */
    fun isValid() = exerciseType.isNotEmpty() && !date.isNullOrEmpty() && duration >= 0

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(date)
        out.writeInt(duration)
        out.writeString(exerciseType)
    }

    class Creator : Parcelable.Creator<UserExerciseInput> {
        override fun createFromParcel(parcel: Parcel): UserExerciseInput {
            // The type can be asserted non-null because writeToParcel writes exerciseType, which
            // is a non-null String.
            return UserExerciseInput(parcel.readString(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserExerciseInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExerciseInput> = Creator()
    }
}
