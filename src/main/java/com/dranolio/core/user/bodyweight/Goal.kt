/*
 * Lists training goals, each with a display string resource and a short tracking value. Gson reads
 * them from their snake_case names, while parcels carry the constant name. A companion extension
 * on Gender picks the five goals offered to a user.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import com.dranolio.core.user.profile.model.Gender
import com.google.gson.annotations.SerializedName

enum class Goal(@StringRes val textResId: Int, val trackingValue: String) : Parcelable {

    @SerializedName("build_muscle")
    BUILD_MUSCLE(R.string.fl_mob_bw_assessment_goals_muscle, "muscle"),
    @SerializedName("burn_fat")
    BURN_FAT(R.string.fl_mob_bw_assessment_goals_fat, "fat"),
    @SerializedName("gain_strength")
    GAIN_STRENGTH(R.string.fl_mob_bw_assessment_goals_strength, "strength"),
    @SerializedName("lose_weight")
    LOSE_WEIGHT(R.string.fl_mob_bw_assessment_goals_weight, "weight"),
    @SerializedName("improve_endurance")
    IMPROVE_ENDURANCE(R.string.fl_mob_bw_assessment_goals_endurance, "endurance"),
    @SerializedName("general_fitness")
    GENERAL_FITNESS(R.string.fl_mob_bw_assessment_goals_fitness, "fitness"),
    /**
     * The JSON name "relieve_stress" differs from the constant name, but parcelling uses
     * "REDUCE_STRESS".
     */
    @SerializedName("relieve_stress")
    REDUCE_STRESS(R.string.fl_mob_bw_assessment_goals_stress, "stress");

    override fun describeContents() = 0
    /**
     * Writes only the constant name; CREATOR restores the same constant with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {

        const val MAX_SELECTION_COUNT = 3

        @JvmStatic
        fun Gender.getAvailableGoalsForGender(): List<Goal> {
            return when (this) {
                Gender.MALE -> listOf(
                        BURN_FAT,
                        BUILD_MUSCLE,
                        IMPROVE_ENDURANCE,
                        GENERAL_FITNESS,
                        REDUCE_STRESS
                )
                else -> listOf(
                        GAIN_STRENGTH,
                        LOSE_WEIGHT,
                        IMPROVE_ENDURANCE,
                        GENERAL_FITNESS,
                        REDUCE_STRESS
                )
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Goal> {
            // valueOf throws IllegalArgumentException on an unknown name.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Goal>(size)
        }
    }
}
