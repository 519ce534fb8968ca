/*
 * Caches notification settings in memory and in preferences, and keeps both in line with the
 * server. The cache is read once at construction. fetchSettings and updateSettings overwrite it
 * only when their API call succeeds, and clearCache empties both.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.interfaces.NotificationSettingsManager
import com.dranolio.core.user.auth.util.SharedPrefsNotificationSettingsPersister
import com.dranolio.core.user.profile.interfaces.NotificationSettingsApi
import com.dranolio.core.user.profile.model.NotificationSettings

import io.reactivex.Completable
import io.reactivex.Single

class UserNotificationSettingsManager(
    private val api: NotificationSettingsApi,
    private val preferences: SharedPrefsNotificationSettingsPersister
) : NotificationSettingsManager {

    /**
     * Initialized from preferences at construction, so cachedSettings can be read before any
     * fetch.
     */
    private var settings: NotificationSettings = loadFromCache()

    private fun loadFromCache(): NotificationSettings {
        val cachedSettings = preferences.load()

        if (cachedSettings != null) {
            return cachedSettings
        }
        // The fallback built from emptyMap() is returned but not saved to preferences.
        return NotificationSettings(emptyMap())
    }

    /**
     * Writes memory and preferences together so the two match after each successful API call.
     */
    private fun saveSettings(settings: NotificationSettings) {
        this.settings = settings
        preferences.save(settings)
    }

    override val cachedSettings: NotificationSettings get() = settings

    override fun fetchSettings(): Single<NotificationSettings> {
        // Nothing runs until subscribed; each successful fetch replaces the cache.
        val onProfile = api.fetchUserNotificationSettings()
            .doOnSuccess { saveSettings(it) }
        return onProfile
    }

    override fun updateSettings(notificationSettings: NotificationSettings): Completable {
        // The settings emitted by patchUserNotificationSettings are cached rather than the
        // argument, and ignoreElement drops them so callers only see completion or an error.
        return api.patchUserNotificationSettings(notificationSettings)
            .doOnSuccess { saveSettings(it) }
            .ignoreElement()
    }

    /**
     * Clears preferences and resets the in-memory settings to the empty fallback.
     */
    override fun clearCache() {
        settings = NotificationSettings(emptyMap())
        preferences.clear()
    }
}
