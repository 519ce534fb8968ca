/*
 * Holds a distance with its unit and converts between kilometres and miles on demand through
 * DistanceConverter, passing the raw value or the same instance through when no conversion is
 * needed. It is Parcelable, written as the raw double followed by the unit's enum name.
 */
package com.dranolio.core.user.profile.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolio.core.util.converter.DistanceConverter
import kotlin.math.roundToInt

data class Distance(val value: Double, val unit: DistanceUnit) : Parcelable {

    constructor(value: Int, unit: DistanceUnit) : this(value.toDouble(), unit)

    val valueInt: Int
        get() = value.roundToInt()

    /**
     * Any unit other than MILES counts as kilometres already, so the value passes through
     * unconverted.
     */
    val km: Double
        get() = if (unit == DistanceUnit.MILES) {
            DistanceConverter.milesToKm(value)
        } else {
            value
        }

    val kmRounded: Int
        get() = km.roundToInt()

    val miles: Double
        get() = if (unit == DistanceUnit.KM) {
            DistanceConverter.kmToMiles(value)
        } else {
            value
        }

    val milesRounded: Int
        get() = miles.roundToInt()

    /**
     * Returns this same instance, not a copy, when the unit is already KM.
     */
    fun toKm() = if (unit == DistanceUnit.MILES) {
        Distance(km, DistanceUnit.KM)
    } else {
        this
    }

    fun toMiles() = if (unit == DistanceUnit.KM) {
        Distance(miles, DistanceUnit.MILES)
    } else {
        this
    }


    override fun describeContents(): Int = 0

    /**
     * CREATOR must read in this order: the double first, then the unit name, which valueOf maps
     * back to the enum.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(value)
        out.writeString(unit.name)
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(parcel: Parcel): Distance {
                return Distance(parcel.readDouble(), DistanceUnit.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int) = arrayOfNulls<Distance>(size)
        }
    }
}
