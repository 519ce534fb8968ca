/*
 * Stores the last user ID handed to Braze in SharedPreferences under one fixed key, so that
 * BrazeTracker can tell across app runs whether the user really changed.
 */
package com.dranolio.core.tracking.braze

import android.content.SharedPreferences

private const val SHARED_PREFERENCES_KEY_BRAZE_USER_ID = "brazeUserIdKey"

class BrazePersister(private val sharedPreferences: SharedPreferences) {
    fun lastKnownUserId(): String? = sharedPreferences
        .getString(SHARED_PREFERENCES_KEY_BRAZE_USER_ID, null)

    /**
     * The write goes through apply, so the stored value updates in memory at once and reaches disk
     * asynchronously.
     */
    fun persistLastKnownUserId(userId: String) =
        sharedPreferences.edit()
            .putString(SHARED_PREFERENCES_KEY_BRAZE_USER_ID, userId)
            .apply()
}
