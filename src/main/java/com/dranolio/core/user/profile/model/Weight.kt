/*
 * Holds a weight with its unit and converts between kilograms and pounds through WeightsConverter.
 * When the unit already matches, it returns the raw value or the same instance.
 */
package com.dranolio.core.user.profile.model

import com.dranolio.core.util.converter.WeightsConverter
import kotlin.math.roundToInt

data class Weight(val value: Double, val unit: WeightUnit) {

    constructor(value: Int, unit: WeightUnit) : this(value.toDouble(), unit)

    /**
     * Rounded once at construction, while the converted values are recomputed on each access. For
     * example, 2.5 rounds to 3.
     */
    val valueInt: Int = value.roundToInt()

    val kg: Double
        get() = if (unit == WeightUnit.LBS) {
            WeightsConverter.lbsToKg(value)
        } else {
            value
        }

    val kgRounded: Int
        get() = kg.roundToInt()

    val lbs: Double
        get() = if (unit == WeightUnit.KG) {
            WeightsConverter.kgToLbs(value)
        } else {
            value
        }

    val lbsRounded: Int
        get() = lbs.roundToInt()

    fun toKg() = if (unit == WeightUnit.LBS) {
        Weight(kg, WeightUnit.KG)
    } else {
        this
    }

    fun toLbs() = if (unit == WeightUnit.KG) {
        Weight(lbs, WeightUnit.LBS)
    } else {
        this
    }
}
