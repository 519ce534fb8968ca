/*
 * Equipment a user can have, each with a title and picture resource; Gson maps JSON strings such
 * as "low_bar" to constants, and the Parcelable code carries only the constant name. writeToParcel
 * and createFromParcel must stay in step: the reader takes exactly the one string the writer put.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import com.google.gson.annotations.SerializedName

enum class Equipment(@StringRes val titleResId: Int, @DrawableRes val drawableId: Int) : Parcelable {
    @SerializedName("pullup_bar")
    PULLUP_BAR(R.string.fl_mob_bw_equipment_settings_pullup_bar, R.drawable.pullup_bar),
    @SerializedName("low_bar")
    LOW_BAR(R.string.fl_mob_bw_equipment_settings_low_bar, R.drawable.low_bar),
    @SerializedName("pole")
    POLE(R.string.fl_mob_bw_equipment_settings_pole, R.drawable.pole),
    @SerializedName("box")
    BOX(R.string.fl_mob_bw_equipment_settings_box, R.drawable.box),
    @SerializedName("wall")
    WALL(R.string.fl_mob_bw_equipment_settings_wall, R.drawable.wall),
    @SerializedName("resistance_band")
    RESISTANCE_BAND(R.string.fl_mob_bw_equipment_settings_resistance_band, R.drawable.resistance_band);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Equipment> = object : Parcelable.Creator<Equipment> {
            override fun createFromParcel(parcel: Parcel): Equipment {
                // readString()!! throws on a null string and valueOf on an unknown name, so a
                // parcel not written by writeToParcel above fails here.
                return Equipment.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Equipment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
