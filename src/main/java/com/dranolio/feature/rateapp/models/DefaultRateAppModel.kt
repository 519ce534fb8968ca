/*
 * Stores the user's answer to the rating prompt in preferences: declining turns asking off, and
 * skipping postpones the next prompt.
 */
package com.dranolio.feature.rateapp.models

import com.dranolio.feature.rateapp.RateAppMvp
import com.dranolio.feature.rateapp.RateAppPreferencesHelper

import java.util.concurrent.TimeUnit

private const val SKIP_DELAY_IN_DAYS = 3

class DefaultRateAppModel(
    private val rateAppPreferencesHelper: RateAppPreferencesHelper
) : RateAppMvp.Model {

    override fun dontAsk() {
        rateAppPreferencesHelper.shouldAskForRating(false)
    }

    /**
     * Stores an absolute time, now plus 3 days, which is 259,200,000 ms later.
     */
    override fun skip() {
        rateAppPreferencesHelper.rateAppTime(
            System.currentTimeMillis() + TimeUnit.DAYS.toMillis(SKIP_DELAY_IN_DAYS.toLong())
        )
    }
}
