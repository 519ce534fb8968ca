/*
 * Holds a personal-best record built from a SavedTraining and gives it star-dependent icon
 * resources. It can be passed between Android components as a Parcelable or stored as a
 * Serializable. writeToParcel and CREATOR must read and write the same fields in the same order.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.DrawableRes
import com.dranolio.training.model.ExerciseTimes
import com.dranolio.training.model.SavedTraining
import java.io.Serializable
import java.util.Date

/**
 * Value holds repetitions for max workouts and seconds for all others.
 */
data class PersonalBest(
    val workoutSlug: String,
    val trainingId: Int,
    val value: Int,
    val exerciseTimes: ExerciseTimes,
    val isStar: Boolean,
    val performedAt: Date
) : Parcelable, Serializable {

    /**
     * For a max workout, value takes the repetitions, so 12 reps gives value 12; otherwise it
     * takes the seconds. A new ExerciseTimes is passed to or() as the fallback for the exercise
     * seconds.
     */
    constructor(training: SavedTraining) :
        this(
            training.workout.slug,
            training.id,
            if (training.workout.isMaxWorkout) training.repetitions else training.seconds,
            training.getExerciseSeconds().or(ExerciseTimes()),
            training.isStar,
            training.performedAt
        )

    /**
     * The starred icon is used only when isStar is true.
     */
    @get:DrawableRes
    val iconResId: Int
        get() = if (isStar) R.drawable.ic_pb_with_star else R.drawable.ic_pb_without_star


    /**
     * Icon for leaderboard rows, picked by isStar in the same way as iconResId.
     */
    @get:DrawableRes
    val leaderboardIconResId: Int
        get() = if (isStar) {
            R.drawable.ic_leaderboard_time_pb_star
        } else {
            R.drawable.ic_leaderboard_time_pb
        }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly. isStar goes as a 1/0 int, and the Date
     * is written as a Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(workoutSlug)
        dest.writeInt(trainingId)
        dest.writeInt(value)
        dest.writeParcelable(exerciseTimes, flags)
        dest.writeInt((if (isStar) 1 else 0))
        dest.writeSerializable(performedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalBest> {
            // Any nonzero int reads back as isStar true.
            override fun createFromParcel(source: Parcel) = PersonalBest(
                workoutSlug = source.readString()!!,
                trainingId = source.readInt(),
                value = source.readInt(),
                exerciseTimes = source.readParcelable(PersonalBest::class.java.classLoader),
                isStar = source.readInt() != 0,
                performedAt = source.readSerializable() as Date
            )

            override fun newArray(size: Int) = arrayOfNulls<PersonalBest>(size)
        }
    }
}
