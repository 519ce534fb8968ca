/*
 * Holds a full workout record that Gson fills from JSON using the @SerializedName keys, and that
 * Android can pass between components inside a Parcel. It extends Workout, overriding its
 * properties, and adds the list of detailed rounds. writeToParcel writes the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so the two must
 * always be changed together. Reordering, adding or retyping a field on one side shifts every
 * later read. Nested Pace, Label, PictureUrls, EquipmentInfo and Round values are written by their
 * own writeToParcel and rebuilt by their own CREATOR.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
/**
 * The JSON key "volume" fills duration and "detailed_rounds" fills rounds, so the property names
 * do not match the wire names.
 */
data class FullWorkout(

        @SerializedName("slug")
        override val slug: String,

        @SerializedName("base_name")
        override val baseName: String,

        @SerializedName("title")
        override val title: String,

        @SerializedName("full_title")
        override val fullTitle: String,

        @SerializedName("title_suffix")
        override val titleSuffix: String?,

        @SerializedName("subtitle")
        override val subtitle: String?,

        @SerializedName("subtitle_heading")
        override val subtitleHeading: String?,

        @SerializedName("category_slug")
        override val categorySlug: String,

        @SerializedName("pace_data")
        override val pace: Pace?,

        @SerializedName("rounds_count")
        override val roundsCount: Int,

        @SerializedName("base_rounds_count")
        override val baseRoundsCount: Int,

        @SerializedName("volume")
        override val duration: Int?,

        @SerializedName("difficulty_male")
        override val difficultyMale: Int?,

        @SerializedName("difficulty_female")
        override val difficultyFemale: Int?,

        @SerializedName("points")
        override val points: Float,

        @SerializedName("points_for_star")
        override val pointsForStar: Float,

        @SerializedName("points_for_personal_best")
        override val pointsForPersonalBest: Float,

        @SerializedName("free")
        override val free: Boolean,

        @SerializedName("focus")
        override val focus: List<String>,

        @SerializedName("body_regions")
        override val bodyRegions: List<String>,

        @SerializedName("tags")
        override val tags: List<String>,

        @SerializedName("label")
        override val label: Label?,

        @SerializedName("description")
        override val description: String?,

        @SerializedName("volume_description")
        override val volumeDescription: String?,

        @SerializedName("hint")
        override val hint: String?,

        @SerializedName("picture_urls")
        override val pictureUrls: PictureUrls,

        @SerializedName("required_equipment")
        override val equipment: EquipmentInfo,

        @SerializedName("detailed_rounds")
        val rounds: List<Round>

) : Workout(), Parcelable {

    // Returns 0, which under the Parcelable contract means the parcel holds no special objects
    // such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(baseName)
        parcel.writeString(title)
        parcel.writeString(fullTitle)
        // The nullable strings go through writeString directly, since it accepts null and
        // readString returns null at the same position.
        parcel.writeString(titleSuffix)
        parcel.writeString(subtitle)
        parcel.writeString(subtitleHeading)
        parcel.writeString(categorySlug)
        // Nullable values are prefixed with a presence flag
        val paceValue = pace
        // When pace is null only the single int 0 is written, so the reader sees 0, skips
        // Pace.CREATOR and reads roundsCount next.
        if (paceValue != null) {
            parcel.writeInt(1)
            paceValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(roundsCount)
        parcel.writeInt(baseRoundsCount)
        val durationValue = duration
        // A duration of 45 writes 1 then 45, while null writes only 0. The reader must therefore
        // read the second int only after a nonzero flag.
        if (durationValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(durationValue)
        } else {
            parcel.writeInt(0)
        }
        val difficultyMaleValue = difficultyMale
        if (difficultyMaleValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(difficultyMaleValue)
        } else {
            parcel.writeInt(0)
        }
        val difficultyFemaleValue = difficultyFemale
        if (difficultyFemaleValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(difficultyFemaleValue)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeFloat(points)
        parcel.writeFloat(pointsForStar)
        parcel.writeFloat(pointsForPersonalBest)
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0. The creator
        // treats any nonzero value as true.
        parcel.writeInt(if (free) 1 else 0)
        // Each list is read back with createStringArrayList in the same order: focus, then
        // bodyRegions, then tags.
        parcel.writeStringList(focus)
        parcel.writeStringList(bodyRegions)
        parcel.writeStringList(tags)
        val labelValue = label
        if (labelValue != null) {
            parcel.writeInt(1)
            labelValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(volumeDescription)
        parcel.writeString(hint)
        // pictureUrls and equipment are non-null properties, so they are written without a
        // presence flag, and the creator calls their CREATORs unconditionally.
        pictureUrls.writeToParcel(parcel, 0)
        equipment.writeToParcel(parcel, 0)
        // The count comes first so the reader knows how many Round blocks follow. For example,
        // three rounds write 3 followed by three Round payloads.
        parcel.writeInt(rounds.size)
        rounds.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullWorkout> = object : Parcelable.Creator<FullWorkout> {
            // Reads each value in the same order writeToParcel wrote it. Values stored in non-null
            // properties are unwrapped with !!, so a null at one of those positions throws a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): FullWorkout {
                val slug = parcel.readString()
                val baseName = parcel.readString()
                val title = parcel.readString()
                val fullTitle = parcel.readString()
                val titleSuffix = parcel.readString()
                val subtitle = parcel.readString()
                val subtitleHeading = parcel.readString()
                val categorySlug = parcel.readString()
                // The flag int is consumed first, and Pace.CREATOR reads its payload only when the
                // flag is nonzero; otherwise pace becomes null.
                val pace = if (parcel.readInt() != 0) Pace.CREATOR.createFromParcel(parcel) as Pace else null
                val roundsCount = parcel.readInt()
                val baseRoundsCount = parcel.readInt()
                // This is the same flag-then-value pattern as on the write side. The if-expression
                // yields Int? so that a zero flag becomes null.
                val duration = if (parcel.readInt() != 0) parcel.readInt() else null
                val difficultyMale = if (parcel.readInt() != 0) parcel.readInt() else null
                val difficultyFemale = if (parcel.readInt() != 0) parcel.readInt() else null
                val points = parcel.readFloat()
                val pointsForStar = parcel.readFloat()
                val pointsForPersonalBest = parcel.readFloat()
                val isFree = parcel.readInt() != 0
                val focus = parcel.createStringArrayList()
                val bodyRegions = parcel.createStringArrayList()
                val tags = parcel.createStringArrayList()
                val label = if (parcel.readInt() != 0) Label.CREATOR.createFromParcel(parcel) as Label else null
                val description = parcel.readString()
                val volumeDescription = parcel.readString()
                val hint = parcel.readString()
                // These two have no flag to read, which matches the unconditional writes in
                // writeToParcel.
                val pictureUrls = PictureUrls.CREATOR.createFromParcel(parcel) as PictureUrls
                val equipment = EquipmentInfo.CREATOR.createFromParcel(parcel) as EquipmentInfo
                val roundsSize = parcel.readInt()
                // The ArrayList is given a capacity of roundsSize, and repeat reads exactly that
                // many Round objects so that the parcel position ends after the last one.
                val rounds = ArrayList<Round>(roundsSize)
                repeat(roundsSize) { rounds.add(Round.CREATOR.createFromParcel(parcel) as Round) }

                // Named arguments keep the constructor call independent of parameter order. The
                // parcel order, however, is fixed by the reads above.
                return FullWorkout(
                        slug = slug!!,
                        baseName = baseName!!,
                        title = title!!,
                        fullTitle = fullTitle!!,
                        titleSuffix = titleSuffix,
                        subtitle = subtitle,
                        subtitleHeading = subtitleHeading,
                        categorySlug = categorySlug!!,
                        pace = pace,
                        roundsCount = roundsCount,
                        baseRoundsCount = baseRoundsCount,
                        duration = duration,
                        difficultyMale = difficultyMale,
                        difficultyFemale = difficultyFemale,
                        points = points,
                        pointsForStar = pointsForStar,
                        pointsForPersonalBest = pointsForPersonalBest,
                        free = isFree,
                        focus = focus!!,
                        bodyRegions = bodyRegions!!,
                        tags = tags!!,
                        label = label,
                        description = description,
                        volumeDescription = volumeDescription,
                        hint = hint,
                        pictureUrls = pictureUrls,
                        equipment = equipment,
                        rounds = rounds
                )
            }

            // Android uses this when unparcelling arrays of FullWorkout. It returns a null-filled
            // array of the requested size.
            override fun newArray(size: Int): Array<FullWorkout?> {
                return arrayOfNulls(size)
            }
        }
    }
}
