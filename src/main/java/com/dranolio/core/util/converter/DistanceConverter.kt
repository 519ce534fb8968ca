/*
 * Converts distances between kilometres and miles. Double overloads keep three decimals through
 * Math.rint, and Int overloads round to whole units.
 */
package com.dranolio.core.util.converter

import kotlin.math.roundToInt

object DistanceConverter {

    private val kmInOneMile: Double = 1.609344

    /**
     * For example, 10.0 km gives 6.21371 miles, stored as 6.214.
     */
    fun kmToMiles(km: Double): Double = Math.rint(km / kmInOneMile * 1000.0) / 1000.0

    fun milesToKm(miles: Double): Double = Math.rint(miles * kmInOneMile * 1000.0) / 1000.0

    fun kmToMiles(km: Int): Int = (km / kmInOneMile).roundToInt()

    fun milesToKm(miles: Int): Int = (miles * kmInOneMile).roundToInt()
}
