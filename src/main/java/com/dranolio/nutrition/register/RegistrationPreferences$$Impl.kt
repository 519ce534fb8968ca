/*
 * Implements RegistrationPreferences over a private SharedPreferences file named
 * registrationPrefs. It keeps a getter and setter pair each for facebookUser, newsLetterEnabled
 * and userData, under keys spelled like the method names. Every write uses apply(), so the value
 * is visible to reads at once while the disk write happens later. Beyond the typed pairs, it
 * exposes key-level contains, remove and clear, the raw SharedPreferences and change-listener
 * registration.
 */
package com.dranolio.nutrition.register

import android.content.Context
import android.content.SharedPreferences

open class `RegistrationPreferences$$Impl`(context: Context) : RegistrationPreferences {

    private val preferences: SharedPreferences

    override fun facebookUser(): Boolean {
        return preferences.getBoolean("facebookUser", false)
    }

    override fun facebookUser(value: Boolean) {
        preferences.edit().putBoolean("facebookUser", value).apply()
    }

    override fun newsLetterEnabled(): Boolean {
        return preferences.getBoolean("newsLetterEnabled", false)
    }

    override fun newsLetterEnabled(enabled: Boolean) {
        preferences.edit().putBoolean("newsLetterEnabled", enabled).apply()
    }

    override fun userData(): String {
        // The elvis keeps the non-null String contract even if getString returns null.
        return preferences.getString("userData", "") ?: ""
    }

    override fun userData(userData: String) {
        preferences.edit().putString("userData", userData).apply()
    }

    init {
        this.preferences = context.getSharedPreferences("registrationPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Removes just the three typed keys, unlike clear, which drops every key in the file,
     * including keys written through remove or get.
     */
    override fun clearDefined() {
        val editor = preferences.edit()
        editor.remove("facebookUser")
        editor.remove("userData")
        editor.remove("newsLetterEnabled")
        editor.apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }

    operator override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun get(): SharedPreferences {
        return preferences
    }

    /**
     * Writes each current value back, so a missing key is stored with its default (false or an
     * empty string), and contains then returns true for it.
     */
    override fun initDefaults() {
        facebookUser(facebookUser())
        userData(userData())
        newsLetterEnabled(newsLetterEnabled())
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller has to keep its own reference or
     * callbacks can stop.
     */
    override fun registerOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {

        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
