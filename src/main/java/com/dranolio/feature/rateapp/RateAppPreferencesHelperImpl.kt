/*
 * Keeps the rate-app state in a private SharedPreferences file: a popup counter, a timestamp, an
 * ask-again flag and a crash flag. Each getter returns a fixed default when its key is absent (0,
 * -1, true and false), and each setter writes with apply(), so the value is visible in memory at
 * once and saved to disk in the background. Listeners, clearing and raw access all go through the
 * same preferences instance.
 */
package com.dranolio.feature.rateapp

import android.content.Context
import android.content.SharedPreferences

import de.devland.esperandro.SharedPreferenceActions
/**
 * Class responsible for managing Shared preferences for RateApp module
 */
class `RateAppPreferencesHelper$$Impl`(context: Context): SharedPreferenceActions, RateAppPreferencesHelper {
    private val preferences = context.getSharedPreferences("DevicePreferencesHelper", Context.MODE_PRIVATE)

    override fun rateAppPopupCounter(): Int = preferences.getInt("rateAppPopupCounter", 0)

    override fun rateAppPopupCounter(value: Int) = preferences.edit().putInt("rateAppPopupCounter", value).apply()

    override fun rateAppTime(): Long = preferences.getLong("rateAppTime", -1L)

    override fun rateAppTime(value: Long) = preferences.edit().putLong("rateAppTime", value).apply()

    override fun shouldAskForRating(): Boolean = preferences.getBoolean("shouldAskForRating", true)

    override fun shouldAskForRating(value: Boolean) = preferences.edit().putBoolean("shouldAskForRating", value).apply()

    override fun appCrashedLastExecution(): Boolean = preferences.getBoolean("appCrashedLastExecution", false)

    override fun appCrashedLastExecution(value: Boolean) = preferences.edit().putBoolean("appCrashedLastExecution", value).apply()

    override fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun registerOnChangeListener(value: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(value)
    }

    /**
     * Removes every key in the preferences file, including keys this helper does not define, while
     * clearDefined removes only the four rate-app keys.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    fun clearDefined() {
        with(preferences.edit()) {
            remove("rateAppPopupCounter")
            remove("rateAppTime")
            remove("shouldAskForRating")
            remove("appCrashedLastExecution")
            apply()
        }
    }

    fun get(): SharedPreferences {
        return preferences
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    operator fun contains(s: String): Boolean {
        return preferences.contains(s)
    }

    /**
     * Writes each value back as it was read, so keys that were absent are stored with their
     * defaults; for example, a missing rateAppTime is saved as -1, after which
     * contains("rateAppTime") returns true.
     */
    fun initDefaults() {
        rateAppPopupCounter(rateAppPopupCounter())
        rateAppTime(rateAppTime())
        shouldAskForRating(shouldAskForRating())
        appCrashedLastExecution(appCrashedLastExecution())
    }
}
