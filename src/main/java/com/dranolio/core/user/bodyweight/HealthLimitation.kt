/*
 * Enumerates body areas a user can mark as limited, each with a string resource for display. Gson
 * reads them from lowercase names, and parcels carry the constant name.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Enum containing the possible health limitations a user can have.
 *
 * [textResId] has the text to be shown to the user.
 * */
enum class HealthLimitation(val textResId: Int) : Parcelable {
    @SerializedName("biceps")
    BICEPS(R.string.biceps_limitation),
    @SerializedName("back")
    BACK(R.string.back_limitation),
    @SerializedName("triceps")
    TRICEPS(R.string.triceps_limitation),
    @SerializedName("chest")
    CHEST(R.string.chest_limitation),
    @SerializedName("core")
    CORE(R.string.core_limitation),
    @SerializedName("lower_leg")
    LOWER_LEG(R.string.lower_leg_limitation),
    @SerializedName("upper_leg")
    UPPER_LEG(R.string.upper_leg_limitation);

    override fun describeContents() = 0
    /**
     * Writes the constant name, which CREATOR reads back with valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        // Resolves each limitation's text through the given context, keeping the input order; an
        // empty list gives an empty list.
        fun getAsStrings(limitations: List<HealthLimitation>, context: Context): List<String> {
            return limitations.map { context.getString(it.textResId) }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthLimitation> {
            // Throws IllegalArgumentException if the parcelled name matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<HealthLimitation>(size)
        }
    }
}
