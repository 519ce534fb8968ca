package com.dranolio.workout.model

import android.os.Parcelable
import com.dranolio.api.gson.adapters.Fallback
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EquipmentInfo(
    @SerializedName("type") val type: Type,
    @SerializedName("summary") val summary: String
) : Parcelable {
    /**
     * JSON uses the SerializedName strings. BASIC_WEIGHTS_EQUIPMENT travels as
     * "basic_gym_equipment", so renaming a constant leaves the wire format unchanged.
     */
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
