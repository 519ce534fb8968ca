/*
 * Keeps one NotificationSettings object as a Gson JSON string under a single key, in a private
 * SharedPreferences file named after the class. save writes asynchronously through apply and skips
 * null, so clear is the only way to remove the stored value.
 */
package com.dranolio.core.user.auth.util

import android.content.Context
import com.dranolio.core.user.profile.model.NotificationSettings
import com.google.gson.Gson
import timber.log.Timber

class SharedPrefsNotificationSettingsPersister(
  context: Context,
  private val gson: Gson
) {
  private val sharedPreferences = context.getSharedPreferences(
      SharedPrefsNotificationSettingsPersister::class.java.simpleName,
      Context.MODE_PRIVATE
  )

  fun load(): NotificationSettings? {
    val profileRawJson = sharedPreferences.getString(NOTIFICATION_SETTINGS_KEY, null)
    return try {
        // With no stored string, Gson receives null and returns null; a NullPointerException
        // instead clears the key and then returns null.
        gson.fromJson(profileRawJson, NotificationSettings::class.java)
    } catch (ex: NullPointerException) {
      // make sure we clear the broken state
      clear()
      Timber.e(ex)
      null
    }
  }

  fun save(settings: NotificationSettings?) {
    // Passing null leaves the stored settings untouched rather than erasing them.
    if (settings == null) {
      return
    }
    val profileJsonString = gson.toJson(settings)
    sharedPreferences.edit().putString(NOTIFICATION_SETTINGS_KEY, profileJsonString).apply()
  }

  fun clear() {
    sharedPreferences.edit().remove(NOTIFICATION_SETTINGS_KEY).apply()
  }
}

private const val NOTIFICATION_SETTINGS_KEY = "UserNotificationSettings"
