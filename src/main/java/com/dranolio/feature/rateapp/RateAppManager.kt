/*
 * Contract for deciding whether the rating prompt should appear now.
 */
package com.dranolio.feature.rateapp

interface RateAppManager {
    fun shouldShowRateApp(): Boolean
}
