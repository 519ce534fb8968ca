package com.dranolio.core.user.profile.interfaces

import com.dranolio.core.user.profile.model.NotificationSettings
import io.reactivex.Single

/**
 * Sends notification settings requests to the backend
 * and parses the response.
 */
public interface NotificationSettingsApi {

    /**
     * Retrieve a map of notification settings for the current logged user.
     */
    public fun fetchUserNotificationSettings(): Single<NotificationSettings>

    /**
     * Save user notification settings by changing the values.
     */
    public fun patchUserNotificationSettings(settings: NotificationSettings): Single<NotificationSettings>
}
