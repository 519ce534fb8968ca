/*
 * Contract over one SharedPreferences store. It covers key removal, lookup and change listeners,
 * plus getter and setter pairs for the distance and general unit-system strings.
 */
package com.dranolio.core.user.util

import android.content.SharedPreferences

interface UserPreferencesHelper {
    fun get(): SharedPreferences
    fun remove(key: String)
    fun contains(preferenceKey: String): Boolean
    fun registerOnChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterOnChangeListener(onSharedPreferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun distanceUnitSystem(): String?
    fun distanceUnitSystem(value: String)
    fun unitSystem(): String?
    fun unitSystem(value: String)
    fun clear()
    fun initDefaults()
    fun clearDefined()
}
