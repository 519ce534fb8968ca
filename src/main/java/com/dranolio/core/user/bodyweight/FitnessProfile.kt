/*
 * Holds a user's assessment data, which Gson fills from the JSON names and which is passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order with the same markers. Each nullable non-string field is preceded by an
 * int, 1 if present and 0 if null. Enum lists are written as a count followed by the constant
 * names. String lists use the Parcel's own list encoding. A change to one side's order or encoding
 * must be made on the other side too.
 */
package com.dranolio.core.user.bodyweight

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class for assesment related user data
 **/
data class FitnessProfile(
        @SerializedName("skills")
        val skills: List<String>,

        @SerializedName("health_limitations")
        val healthLimitations: List<HealthLimitation>? = null,

        @SerializedName("coach_focus")
        val coachFocus: CoachFocus? = null,

        @SerializedName("coach_flags")
        val coachFlags: List<String>? = null,

        @SerializedName("equipment")
        private val equipmentInternal: List<Equipment?>? = null,

        @SerializedName("desired_training_days")
        val desiredTrainingDays: Int? = null,

        @SerializedName("fitness_level")
        val fitnessLevel: Int? = null,

        @SerializedName("goals")
        val goals: List<Goal>? = null,

        @SerializedName("expired_fields")
        val expiredFields: List<String>? = null

) : Parcelable {

    /**
     * True when at least one entry of expiredFields is one of the three known names; other entries
     * are ignored. For example, ["weight", "x"] gives true, while ["x"] or an empty list gives
     * false. Call only when expiredFields is present, since the !! throws on null.
     */
    fun hasExpiredFields(): Boolean {
        return expiredFields!!.any {
            possibleExpiredFieldValues.contains(it)
        }
    }

    fun equipment(): List<Equipment?>? {
        // Returns a new list via toList, so callers cannot cast it back and change the stored
        // list; null stays null.
        return equipmentInternal?.toList()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeStringList encodes a null list itself, and createStringArrayList reads that back as
        // null, so no marker is needed here.
        dest.writeStringList(skills)
        if (healthLimitations != null) {
            dest.writeInt(1)
            dest.writeInt(healthLimitations.size)
            healthLimitations.forEach {
                // The constant name is written, not the JSON name, because the reader restores it
                // with valueOf.
                dest.writeString(it.name)
            }
        } else {
            dest.writeInt(0)
        }
        if (coachFocus != null) {
            dest.writeInt(1)
            dest.writeString(coachFocus.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeStringList(coachFlags)
        // Single entries may be null, so each one gets its own presence flag
        if (equipmentInternal != null) {
            // Layout for [A, null] is 1, 2, 1, "A", 0: the list marker, the size, then a marker
            // per entry.
            dest.writeInt(1)
            dest.writeInt(equipmentInternal.size)
            equipmentInternal.forEach {
                if (it != null) {
                    dest.writeInt(1)
                    dest.writeString(it.name)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
        if (desiredTrainingDays != null) {
            // When the value is null, only the 0 marker is written, so the reader must read the
            // value only after a nonzero marker.
            dest.writeInt(1)
            dest.writeInt(desiredTrainingDays)
        } else {
            dest.writeInt(0)
        }
        if (fitnessLevel != null) {
            dest.writeInt(1)
            dest.writeInt(fitnessLevel)
        } else {
            dest.writeInt(0)
        }
        if (goals != null) {
            dest.writeInt(1)
            dest.writeInt(goals.size)
            goals.forEach { dest.writeString(it.name) }
        } else {
            dest.writeInt(0)
        }

        // Written last, so it must be read last.
        dest.writeStringList(expiredFields)
    }

    companion object {
        /**
         * These strings are compared against the entries of expired_fields.
         */
        const val EXPIRED_FITNESS_LEVEL: String = "fitness_level"
        const val EXPIRED_GOALS: String = "goals"
        const val EXPIRED_WEIGHT: String = "weight"
        const val SKILLS_COUNT = 6
        private val possibleExpiredFieldValues: List<String> = listOf(
                EXPIRED_FITNESS_LEVEL, EXPIRED_GOALS, EXPIRED_WEIGHT
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<FitnessProfile> {
            override fun createFromParcel(parcel: Parcel): FitnessProfile {
                // Reads run in exactly the order used by writeToParcel; reading out of order would
                // shift every following value.
                val skills = parcel.createStringArrayList()
                val hasLimitations = parcel.readInt() != 0
                val healthLimitations: ArrayList<HealthLimitation>? = if (hasLimitations) {
                    val size = parcel.readInt()
                    ArrayList<HealthLimitation>(size).apply {
                        // valueOf throws IllegalArgumentException if the name matches no constant.
                        repeat(size, { add(HealthLimitation.valueOf(parcel.readString()!!)) })
                    }
                } else {
                    null
                }
                val coachFocus: CoachFocus? = if (parcel.readInt() != 0) {
                    CoachFocus.valueOf(parcel.readString()!!)
                } else {
                    null
                }
                val coachFlags = parcel.createStringArrayList()
                val equipmentInternal: ArrayList<Equipment?>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Equipment?>(size).apply {
                        repeat(size, {
                            if (parcel.readInt() != 0) {
                                add(Equipment.valueOf(parcel.readString()!!))
                            } else {
                                add(null)
                            }
                        })
                    }
                } else {
                    null
                }
                // The marker is read first, and the value is read only if it is nonzero, mirroring
                // the writer.
                val desiredTrainingDays: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val fitnessLevel: Int? = if (parcel.readInt() != 0) parcel.readInt() else null

                val goals: ArrayList<Goal>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Goal>(size).apply {
                        repeat(size, { add(Goal.valueOf(parcel.readString()!!)) })
                    }
                } else {
                    null
                }
                val expiredFields = parcel.createStringArrayList()
                // skills was written from a non-null list, so the read-back list is not null here.
                return FitnessProfile(
                        skills!!,
                        healthLimitations,
                        coachFocus,
                        coachFlags,
                        equipmentInternal,
                        desiredTrainingDays,
                        fitnessLevel,
                        goals,
                        expiredFields
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FitnessProfile>(size)
        }
    }
}
