/*
 * Pairs a RoundExercise with its Exercise details, its round indexes and the round type, exposing
 * both objects through pass-through getters. Titles, pictures and video URLs come from exercise,
 * while termination, dimension, pace and feedback values come from roundExercise, so that class's
 * exceptions on missing dimensions apply here too. As a Parcelable it writes roundExercise,
 * exercise, roundIndex, baseRoundIndex and the round type name in that order, and CREATOR reads
 * them back in the same order.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.core.video.HasDownloadableVideo

data class RoundExerciseBundle(val roundExercise: RoundExercise,
                               val exercise: Exercise,
                               val roundIndex: Int,
                               val baseRoundIndex: Int,
                               val roundType: Round.Type) : Parcelable, HasDownloadableVideo {

    val exerciseSlug
        get() = exercise.slug

    val title
        get() = exercise.title

    val pictureUrls
        get() = exercise.pictureUrls

    val videoUrls
        get() = exercise.videoUrls

    val loopVideoUrls
        get() = exercise.loopVideoUrls

    /**
     * The !! makes this throw when the exercise has no mp4 URL.
     */
    override val videoDownloadUrl: String
        get() = exercise.videoUrls.mp4!!

    val terminationCriteria
        get() = roundExercise.terminationCriteria

    val pace
        get() = roundExercise.pace

    val isStatic
        get() = roundExercise.isStatic

    val isDistance
        get() = roundExercise.isDistance

    val isNonRunDistance
        get() = roundExercise.isNonRunDistance

    val isRest
        get() = roundExercise.isRest

    val isRun
        get() = roundExercise.isRun

    val isSprint
        get() = roundExercise.isSprint

    val isShortSprint
        get() = roundExercise.isShortSprint

    val hasWeight
        get() = roundExercise.hasWeight

    val hasRepetitions
        get() = roundExercise.hasRepetitions

    val hasTime
        get() = roundExercise.hasTime

    val hasDistance
        get() = roundExercise.hasDistance

    val distanceQuantity
        get() = roundExercise.distanceQuantity

    val repetitionQuantity
        get() = roundExercise.repetitionQuantity

    val timeQuantity
        get() = roundExercise.timeQuantity

    val percentOneRepMaxQuantity
        get() = roundExercise.percentOneRepMaxQuantity

    /**
     * Looks up the dimension matching terminationCriteria, so a DISTANCE-terminated exercise
     * returns its distance quantity; it throws if that dimension is missing.
     */
    val terminationQuantity
        get() = roundExercise.getDimensionQuantity(terminationCriteria)

    val feedback
        get() = roundExercise.feedback

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both nested objects write themselves inline with no presence flag, since neither can be
        // null.
        roundExercise.writeToParcel(dest, 0)
        exercise.writeToParcel(dest, 0)
        dest.writeInt(roundIndex)
        dest.writeInt(baseRoundIndex)
        dest.writeString(roundType.name)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundExerciseBundle> = object : Parcelable.Creator<RoundExerciseBundle> {
            override fun createFromParcel(source: Parcel): RoundExerciseBundle {
                return RoundExerciseBundle(
                        RoundExercise.CREATOR.createFromParcel(source),
                        Exercise.CREATOR.createFromParcel(source),
                        source.readInt(), source.readInt(),
                        Round.Type.valueOf(source.readString()!!))
            }

            override fun newArray(size: Int): Array<RoundExerciseBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
