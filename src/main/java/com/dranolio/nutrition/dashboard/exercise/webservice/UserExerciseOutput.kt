package com.dranolio.nutrition.dashboard.exercise.webservice

import android.os.Parcel
import android.os.Parcelable

/**
 * Adds no fields; it parcels through the base writeToParcel and unparcels through its own CREATOR,
 * which reads the same order back into an output.
 */
class UserExerciseOutput(
    date: String,
    duration: Int,
    exerciseType: String
) : UserExerciseInput(
    date,
    duration,
    exerciseType
) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserExerciseOutput> = object : Parcelable.Creator<UserExerciseOutput> {
            override fun createFromParcel(parcel: Parcel) =
                UserExerciseOutput(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UserExerciseOutput>(size)
        }
    }
}
