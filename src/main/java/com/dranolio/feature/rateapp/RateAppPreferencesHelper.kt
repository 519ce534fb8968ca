package com.dranolio.feature.rateapp

import de.devland.esperandro.SharedPreferenceActions
interface RateAppPreferencesHelper : SharedPreferenceActions {
    /**
     * Times displayed "Rate app" view
     */
    fun rateAppPopupCounter(): Int
    fun rateAppPopupCounter(value: Int)

    /**
     * Stored as a Long; the preferences implementation returns -1 when nothing has been stored
     * yet.
     */
    fun rateAppTime(): Long
    fun rateAppTime(value: Long)

    fun shouldAskForRating(): Boolean
    fun shouldAskForRating(value: Boolean)

    /**
     * When set to true it means last execution ended up with crash
     */
    fun appCrashedLastExecution(): Boolean
    fun appCrashedLastExecution(value: Boolean)
}
