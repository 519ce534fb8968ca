/*
 * Holds one performed set of a weights exercise, placed by exercise slug, round type, round and
 * order, with the reps, weight and failure flag. Gson maps its fields by their serialized names,
 * and it travels between Android components as a Parcelable. writeToParcel and CREATOR must handle
 * the same seven fields in the same order, because a Parcel carries no field names.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.workout.model.Round
import com.google.gson.annotations.SerializedName

data class WeightsTrainingData(
    @SerializedName("exercise_slug") val exerciseSlug: String,
    @SerializedName("round_type") val roundType: Round.Type,
    @SerializedName("round") val round: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("performed_reps") val performedReps: Int,
    @SerializedName("performed_weight") val performedWeight: Double,
    @SerializedName("hit_failure") val hitFailure: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(exerciseSlug)
            // The enum is written by name and read back through valueOf, so a name that no longer
            // matches a Round.Type constant throws instead of reading.
            writeString(roundType.name)
            writeInt(round)
            writeInt(order)
            writeInt(performedReps)
            writeDouble(performedWeight)
            // The boolean is stored as 1 or 0, and on reading any non-zero int counts as true.
            writeInt(if (hitFailure) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightsTrainingData> =
            object : Parcelable.Creator<WeightsTrainingData> {
                override fun createFromParcel(parcel: Parcel): WeightsTrainingData {
                    return WeightsTrainingData(
                        exerciseSlug = parcel.readString()!!,
                        roundType = Round.Type.valueOf(parcel.readString()!!),
                        round = parcel.readInt(),
                        order = parcel.readInt(),
                        performedReps = parcel.readInt(),
                        performedWeight = parcel.readDouble(),
                        hitFailure = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<WeightsTrainingData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
