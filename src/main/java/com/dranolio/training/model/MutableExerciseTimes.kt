/*
 * A writable form of the exercise-times grid. setTime stores values into the same array that the
 * read methods of ExerciseTimes use, so changes show up at once. The factories build zero-filled
 * grids or wrap an existing one, and immutableCopy hands out a separate snapshot.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.workout.model.RoundExerciseBundle
import java.util.concurrent.TimeUnit

class MutableExerciseTimes(private val exerciseTimes: Array<LongArray>) : ExerciseTimes(exerciseTimes) {

    fun setTime(round: Int, exercise: Int, time: Long, unit: TimeUnit) {
        // Converts to milliseconds with truncation, and indices outside the grid throw
        // ArrayIndexOutOfBoundsException.
        exerciseTimes[round][exercise] = ExerciseTimes.INTERNAL_UNIT.convert(time, unit)
    }

    fun immutableCopy(): ExerciseTimes {
        // Clones every round array, so later setTime calls leave the copy unchanged.
        return ExerciseTimes(deepCopy(exerciseTimes))
    }

    fun deepCopy(exerciseTimes: Array<LongArray>?): Array<LongArray> {
        return if (exerciseTimes == null) {
            emptyArray()
        } else Array(exerciseTimes.size) { exerciseTimes[it].clone() }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(exerciseTimes.size)
        for (i in exerciseTimes.indices) {
            dest.writeLongArray(exerciseTimes[i])
        }
    }

    companion object {
        @JvmStatic
        fun fromExerciseTimes(exerciseTimes: ExerciseTimes) =
            MutableExerciseTimes(exerciseTimes.times)

        @JvmStatic
        fun fromRoundExerciseCounts(roundCount: Int, exerciseCount: Int) =
            MutableExerciseTimes(Array(roundCount) { LongArray(exerciseCount) })

        @JvmStatic
        fun fromRoundExercises(roundExercises: List<RoundExerciseBundle>): MutableExerciseTimes {
            if (roundExercises.isEmpty()) {
                return MutableExerciseTimes(emptyArray())
            }
            // Every round gets the same width: baseRoundIndex values up to 2 and roundIndex values
            // up to 3 give a 3 by 4 grid.
            val roundCount = (roundExercises.asSequence().map { it.baseRoundIndex }.max()
                ?: throw NoSuchElementException()) + 1
            val exerciseCount = (roundExercises.asSequence().map { it.roundIndex }.max()
                ?: throw NoSuchElementException()) + 1

            return MutableExerciseTimes(Array(roundCount) { LongArray(exerciseCount) })
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MutableExerciseTimes> {
            @Suppress("SpreadOperator")
            override fun createFromParcel(source: Parcel): MutableExerciseTimes {
                return MutableExerciseTimes(Array(source.readInt()) { source.createLongArray()!! })
            }

            override fun newArray(size: Int): Array<MutableExerciseTimes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
