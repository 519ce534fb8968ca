package com.dranolio.core.user.auth.interfaces

import com.dranolio.core.user.profile.model.NotificationSettings

import g5.a_2
import g5.t

interface NotificationSettingsManager {

    fun fetchSettings(): t<NotificationSettings>

    fun updateSettings(settings: NotificationSettings): a_2

    /**
     * returns notification settings if they have been loaded
     */
    val cachedSettings: NotificationSettings?

    fun clearCache()

}
