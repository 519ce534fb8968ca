/*
 * Holds a workout's equipment category and summary text, read from JSON by Gson and passed between
 * Android components as a Parcelable. Gson matches the enum by its SerializedName strings, while
 * the parcel stores the enum constant's name, so the two encodings differ.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.api.gson.adapters.Fallback
import com.google.gson.annotations.SerializedName

data class EquipmentInfo(
    @SerializedName("type") val type: Type,
    @SerializedName("summary") val summary: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: type name first, then
        // summary.
        parcel.writeString(type.name)
        parcel.writeString(summary)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentInfo> = object : Parcelable.Creator<EquipmentInfo> {
            // valueOf throws on a name that no constant matches, and either null read fails the !!
            // check.
            override fun createFromParcel(parcel: Parcel) = EquipmentInfo(Type.valueOf(parcel.readString()!!), parcel.readString()!!)

            override fun newArray(size: Int): Array<EquipmentInfo?> = arrayOfNulls(size)
        }
    }

    enum class Type {
        @SerializedName("no_equipment")
        NO_EQUIPMENT,
        @Fallback
        @SerializedName("basic_equipment")
        BASIC_EQUIPMENT,
        @SerializedName("basic_gym_equipment")
        BASIC_WEIGHTS_EQUIPMENT
    }
}
