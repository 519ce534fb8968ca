/*
 * Training focus with its display text, description and tracking id; Gson maps the JSON strings to
 * constants, and Parcel round trips go through the constant name. The tracking id matches the JSON
 * name except for CARDIO_AND_STRENGTH, which tracks as "both".
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes
import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class CoachFocus constructor(@StringRes val textResId: Int, val trackingId: String, @StringRes val descriptionId: Int) : Parcelable {
    @SerializedName("cardio")
    CARDIO(R.string.cardio, "cardio", R.string.fl_mob_bw_training_focus_cardio_body),

    @SerializedName("cardio_and_strength")
    CARDIO_AND_STRENGTH(R.string.cardio_strength, "both", R.string.fl_mob_bw_training_focus_cardio_and_strength_body),

    @SerializedName("strength")
    STRENGTH(R.string.strength, "strength", R.string.fl_mob_bw_training_focus_strength_body);

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written; createFromParcel reads it back with valueOf, which
        // throws for a name no constant has.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoachFocus> = object : Parcelable.Creator<CoachFocus> {
            override fun createFromParcel(source: Parcel) = CoachFocus.valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CoachFocus?>(size)
        }
    }
}
