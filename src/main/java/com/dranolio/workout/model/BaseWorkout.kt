/*
 * Holds a workout's fields without rounds and gets its Parcel form from FullWorkout. Writing
 * converts it to a FullWorkout with an empty round list, and reading parses a FullWorkout and
 * converts it back with toBaseWorkout. Its Parcel layout is therefore exactly FullWorkout's, so
 * any change to that format changes this one too.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A workout without its rounds, as stored in the workout table. It travels in a Parcel in the
 * FullWorkout format with no rounds.
 */
data class BaseWorkout(
        override val slug: String,
        override val baseName: String,
        override val title: String,
        override val fullTitle: String,
        override val titleSuffix: String?,
        override val subtitle: String?,
        override val subtitleHeading: String?,
        override val categorySlug: String,
        override val pace: Pace?,
        override val roundsCount: Int,
        override val baseRoundsCount: Int,
        override val duration: Int?,
        override val difficultyMale: Int?,
        override val difficultyFemale: Int?,
        override val points: Float,
        override val pointsForStar: Float,
        override val pointsForPersonalBest: Float,
        override val free: Boolean,
        override val focus: List<String>,
        override val bodyRegions: List<String>,
        override val tags: List<String>,
        override val label: Label?,
        override val description: String?,
        override val volumeDescription: String?,
        override val hint: String?,
        override val pictureUrls: PictureUrls,
        override val equipment: EquipmentInfo
) : Workout() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = toFullWorkout(emptyList()).writeToParcel(parcel, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseWorkout> = object : Parcelable.Creator<BaseWorkout> {
            // Reads the full FullWorkout layout, so the parcel must have been written in that
            // format, as writeToParcel here does.
            override fun createFromParcel(parcel: Parcel) = FullWorkout.CREATOR.createFromParcel(parcel).toBaseWorkout()

            override fun newArray(size: Int): Array<BaseWorkout?> = arrayOfNulls(size)
        }
    }
}
