package com.dranolio.core.user.auth.util

import android.content.Context
import android.content.SharedPreferences
import com.dranolio.core.user.profile.model.CoreUser
import com.google.gson.Gson
import timber.log.Timber

/**
 * Stores the user profile in [SharedPreferences].
 *
 * The value is serialized as JSON, and
 * it's up to [Gson] to deserialize it.
 *
 * Do note [save] ignores null values and the empty user,
 * for that reason, use [clear] when in need to delete the value.
 */
class SharedPrefsUserProfilePersister(
  context: Context,
  private val gson: Gson
) {
  /**
   * The file is named after the class, so renaming the class leaves the stored profile unread.
   */
  private val sharedPreferences = context.getSharedPreferences(
      SharedPrefsUserProfilePersister::class.java.simpleName, Context.MODE_PRIVATE
  )

  fun load(): CoreUser? {
    // Null when nothing was saved, which makes Gson return null.
    val profileRawJson = sharedPreferences.getString(PROFILE_KEY, null)
    // Only NullPointerException is caught. Other Gson exceptions reach the caller.
    return try {
        gson.fromJson(profileRawJson, CoreUser::class.java)
    } catch (ex: NullPointerException) {
      // make sure we clear the broken state
      clear()
      Timber.e(ex)
      null
    }
  }

  fun save(user: CoreUser?) {
    if (user == null || user == CoreUser.EMPTY_USER) {
      return
    }
    val profileJsonString = gson.toJson(user)
    // The write is asynchronous, but the in-memory value updates immediately.
    sharedPreferences.edit().putString(PROFILE_KEY, profileJsonString).apply()
  }

  fun clear() {
    sharedPreferences.edit().remove(PROFILE_KEY).apply()
  }
}

private const val PROFILE_KEY = "UserProfile"
