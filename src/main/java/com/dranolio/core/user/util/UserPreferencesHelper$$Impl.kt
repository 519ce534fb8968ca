/*
 * Backs UserPreferencesHelper with the default SharedPreferences, storing the two unit-system
 * choices as strings under fixed keys. Every write goes through apply, which updates the in-memory
 * values at once and persists them asynchronously.
 */
package com.dranolio.core.user.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

open class `UserPreferencesHelper$$Impl`(context: Context) : UserPreferencesHelper {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun get(): SharedPreferences = preferences

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun contains(preferenceKey: String) = preferences.contains(preferenceKey)

    override fun registerOnChangeListener(
        onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        preferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    override fun unregisterOnChangeListener(
        onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener
    ) {
        preferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
    }

    override fun distanceUnitSystem(): String? {
        // An absent key reads as an empty string, which MeasurementSystemHelper treats the same as
        // no choice.
        return preferences.getString(PREFERENCE_DISTANCE_UNIT, "")
    }

    override fun distanceUnitSystem(value: String) {
        preferences.edit().putString(PREFERENCE_DISTANCE_UNIT, value).apply()
    }

    override fun unitSystem(): String? {
        return preferences.getString(PREFERENCE_UNIT, "")
    }

    override fun unitSystem(value: String) {
        preferences.edit().putString(PREFERENCE_UNIT, value).apply()
    }

    /**
     * Wipes every key in the default preferences, not just the two unit keys.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    override fun initDefaults() {
        // Rewrites each key with its current value, or an empty string. Afterwards both keys
        // exist, but an empty value still means no choice.
        distanceUnitSystem(distanceUnitSystem() ?: "")
        unitSystem(unitSystem() ?: "")
    }

    override fun clearDefined() {
        // run yields the editor returned by the last remove, so the single apply commits both
        // removals together.
        preferences.edit().run {
            remove(PREFERENCE_DISTANCE_UNIT)
            remove(PREFERENCE_UNIT)
        }.apply()
    }

    companion object {
        private const val PREFERENCE_DISTANCE_UNIT = "distanceUnitSystem"
        private const val PREFERENCE_UNIT = "unitSystem"
    }
}
