/*
 * Contract for fetching notification settings as a Single and saving them as a Completable, plus a
 * nullable cached copy and a call that clears it.
 */
package com.dranolio.core.user.auth.interfaces

import com.dranolio.core.user.profile.model.NotificationSettings

import io.reactivex.Completable
import io.reactivex.Single

interface NotificationSettingsManager {

    fun fetchSettings(): Single<NotificationSettings>

    fun updateSettings(settings: NotificationSettings): Completable

    /**
     * returns notification settings if they have been loaded
     */
    val cachedSettings: NotificationSettings?

    fun clearCache()

}
