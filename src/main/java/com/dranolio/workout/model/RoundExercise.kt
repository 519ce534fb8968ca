/*
 * Models one exercise within a workout round, mapped from JSON through the Gson field names and
 * passed between Android components as a Parcelable. The derived flags and quantities all read
 * exerciseSlug, terminationCriteria or the dimensions list. writeToParcel and CREATOR must handle
 * the same fields in the same order: slug, criteria name, dimension count and entries, then a
 * presence flag before each of the nullable feedback and pace.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.workout.model.ExerciseDimension.Type
import com.dranolio.workout.model.ExerciseDimension.Type.*
import com.google.gson.annotations.SerializedName

data class RoundExercise(
    @SerializedName("exercise_slug")
    val exerciseSlug: String,
    @SerializedName("termination_criteria")
    val terminationCriteria: Type,
    @SerializedName("dimensions")
    val dimensions: List<ExerciseDimension>,
    @SerializedName("feedback")
    val feedback: InWorkoutFeedback?,
    @SerializedName("pace_data")
    val pace: Pace?
) : Parcelable {

    /**
     * Non-sprints short-circuit before distanceQuantity runs, but a sprint with no DISTANCE
     * dimension throws here instead of returning false; with a limit of 100, a distance of 80 is
     * short and 100 is not, since the comparison is strict.
     */
    val isShortSprint
        get() = isSprint && distanceQuantity < SHORT_SPRINT_LIMIT

    val hasWeight
        get() = hasDimension(PERCENT_ONE_REP_MAX)

    val hasRepetitions
        get() = hasDimension(REPETITION)

    val hasTime
        get() = hasDimension(TIME)

    val hasDistance
        get() = hasDimension(DISTANCE)

    /**
     * These quantity getters throw NoSuchElementException when the dimension is absent, so check
     * the matching has* flag first.
     */
    val distanceQuantity
        get() = getDimensionQuantity(DISTANCE)

    val repetitionQuantity
        get() = getDimensionQuantity(REPETITION)

    val timeQuantity
        get() = getDimensionQuantity(TIME)

    val percentOneRepMaxQuantity
        get() = getDimensionQuantity(PERCENT_ONE_REP_MAX)

    /**
     * Only compares terminationCriteria; it does not check that a TIME dimension is present.
     */
    val isStatic
        get() = terminationCriteria == TIME

    val isDistance
        get() = terminationCriteria == DISTANCE

    /**
     * True for distance-terminated exercises whose slug is neither "run" nor "sprint".
     */
    val isNonRunDistance
        get() = isDistance && !isRun && !isSprint

    val isRest
        get() = exerciseSlug == "rest"

    val isRun
        get() = exerciseSlug == "run"

    val isSprint
        get() = exerciseSlug == "sprint"

    /**
     * Returns the quantity of the first dimension of the given type, ignoring any later
     * duplicates; a missing type makes first throw NoSuchElementException.
     */
    fun getDimensionQuantity(dimensionType: Type) =
        dimensions.first { it.type == dimensionType }.quantity

    /**
     * Unlike getDimensionQuantity this never throws, and an empty dimensions list gives false.
     */
    private fun hasDimension(dimensionType: Type): Boolean =
        dimensions.find { it.type == dimensionType } != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exerciseSlug)
        // Stored by enum name and read back with valueOf, which throws on a name that is not a
        // Type constant.
        dest.writeString(terminationCriteria.name)
        // The count goes first so createFromParcel knows how many dimension entries to read.
        dest.writeInt(dimensions.size)
        for (dimension in dimensions) {
            dimension.writeToParcel(dest, 0)
        }
        if (feedback != null) {
            // A 1 or 0 marker tells the reader whether a feedback object follows.
            dest.writeInt(1)
            feedback.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (pace != null) {
            dest.writeInt(1)
            pace.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundExercise> = object : Parcelable.Creator<RoundExercise> {
            override fun createFromParcel(source: Parcel): RoundExercise {
                val exerciseSlug = source.readString()
                // Relies on the non-null name written by writeToParcel.
                val terminationCriteria = Type.valueOf(source.readString()!!)
                val dimensions: MutableList<ExerciseDimension> = mutableListOf()
                // The range end is read once, when the range is built, so the loop reads exactly
                // the count that writeToParcel stored.
                for (i in 0 until source.readInt()) {
                    dimensions.add(ExerciseDimension.CREATOR.createFromParcel(source))
                }
                val feedback = if (source.readInt() != 0) InWorkoutFeedback.CREATOR.createFromParcel(source) else null
                val pace = if (source.readInt() != 0) Pace.CREATOR.createFromParcel(source) else null
                return RoundExercise(exerciseSlug!!, terminationCriteria, dimensions, feedback, pace)
            }

            override fun newArray(size: Int): Array<RoundExercise?> {
                return arrayOfNulls(size)
            }
        }
    }
}
