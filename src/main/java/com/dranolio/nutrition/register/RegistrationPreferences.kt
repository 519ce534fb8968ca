/*
 * Declares typed access to registration settings. The overload without an argument reads
 * facebookUser, newsLetterEnabled or userData, and the one with an argument writes it, alongside
 * key-level housekeeping and listener hooks.
 */
package com.dranolio.nutrition.register

import android.content.SharedPreferences

interface RegistrationPreferences {

    fun facebookUser(): Boolean

    fun newsLetterEnabled(): Boolean

    fun newsLetterEnabled(enabled: Boolean)

    fun userData(): String

    fun userData(userData: String)

    fun facebookUser(value: Boolean)

    fun clearDefined()

    fun clear()

    fun contains(key: String): Boolean

    fun remove(key: String)

    fun get(): SharedPreferences

    fun initDefaults()

    fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
