/*
 * Converts weights between kilograms and pounds. Double overloads keep three decimals through
 * Math.rint, and Int overloads round to whole units.
 */
package com.dranolio.core.util.converter

import kotlin.math.roundToInt

object WeightsConverter {

    private val poundsInOneKg: Double = 2.20462262185

    /**
     * For example, 1.0 kg gives 2.20462 lbs, stored as 2.205.
     */
    fun kgToLbs(kg: Double): Double = Math.rint(kg * poundsInOneKg * 1000.0) / 1000.0

    fun lbsToKg(lbs: Double): Double = Math.rint(lbs / poundsInOneKg * 1000.0) / 1000.0

    fun kgToLbs(kg: Int): Int = (kg * poundsInOneKg).roundToInt()

    fun lbsToKg(lbs: Int): Int = (lbs / poundsInOneKg).roundToInt()
}
