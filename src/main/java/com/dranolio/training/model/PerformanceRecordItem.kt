/*
 * Holds one exercise's recorded result within a round, with fields named for Gson JSON mapping and
 * passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * sequence and CREATOR.createFromParcel reads them back in that same sequence, so the two must
 * change together. Enum fields travel as their constant names, and the dimension list carries each
 * element's concrete subclass.
 */
package com.dranolio.training.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.workout.model.ExerciseDimension
import com.dranolio.workout.model.Round
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class PerformanceRecordItem(
    @SerializedName("exercise_slug")
    val exerciseSlug: String,

    @SerializedName("round")
    val round: Int,

    @SerializedName("order")
    val order: Int,

    @SerializedName("round_type")
    val roundType: Round.Type,

    @SerializedName("termination_criteria")
    val terminationCriteria: ExerciseDimension.Type,

    @SerializedName("performance_dimensions")
    val performanceDimensions: List<PerformanceDimension>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(exerciseSlug)
            writeInt(round)
            writeInt(order)
            // Stored by name, so reading fails with IllegalArgumentException from valueOf if the
            // string no longer matches a Round.Type constant.
            writeString(roundType.name)
            writeString(terminationCriteria.name)
            // size first, then each dimension
            writeInt(performanceDimensions.size)
            for (dimension in performanceDimensions) {
                // writeParcelable also records the element's class name, which lets a repetition
                // or time dimension come back as its own subclass.
                writeParcelable(dimension, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PerformanceRecordItem> {
            override fun createFromParcel(parcel: Parcel): PerformanceRecordItem {
                with(parcel) {
                    // Arguments are read in exactly the write order: slug, round, order, both enum
                    // names, then the count-prefixed dimensions.
                    return PerformanceRecordItem(
                        readString()!!,
                        readInt(),
                        readInt(),
                        Round.Type.valueOf(readString()!!),
                        ExerciseDimension.Type.valueOf(readString()!!),
                        List(readInt()) {
                            // List(n) calls this block exactly n times, consuming the dimensions
                            // that follow the count; the !! assumes none was written as null.
                            readParcelable<PerformanceDimension>(PerformanceRecordItem::class.java.classLoader)!!
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<PerformanceRecordItem?> {
                return arrayOfNulls(size)
            }
        }


    }
}
