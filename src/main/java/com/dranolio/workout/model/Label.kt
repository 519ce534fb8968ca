/*
 * Carries a text label and its Type, parsed from JSON by Gson and passed on as a Parcelable. The
 * Type is parcelled by its constant name, not its JSON value, so CREATOR rebuilds it with valueOf.
 */
package com.dranolio.workout.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Label(@SerializedName("text") val text: String,
                 @SerializedName("type") val type: Type) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type.name)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Label> {
            override fun createFromParcel(parcel: Parcel): Label {
                // valueOf throws on a name with no matching constant: "NEW" works, but the JSON
                // value "brand_new" would fail.
                return Label(parcel.readString()!!, Type.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Type {
        @SerializedName("brand_new")
        NEW,

        @SerializedName("updated")
        UPDATED
    }
}
