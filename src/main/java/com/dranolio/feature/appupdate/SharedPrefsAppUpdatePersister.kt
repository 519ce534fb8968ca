/*
 * Keeps the app update deadlines as absolute epoch-millisecond times in a private
 * SharedPreferences file. Each write adds the given delta to the current time. A read returns 0
 * when its key is absent, so on first run any current time passes the checks in
 * DefaultAppUpdateManager.
 */
package com.dranolio.feature.appupdate

import android.content.Context
import android.content.SharedPreferences

private const val APP_UPDATE_TIME_STAMP = "APP_UPDATE_TIME_STAMP"
private const val SOFT_UPDATE_SKIP_TIME = "SOFT_UPDATE_SKIP_TIME"

class SharedPrefsAppUpdatePersister(context: Context) : AppUpdatePersister {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "AppUpdatePersister",
            Context.MODE_PRIVATE
        )
    override fun readNextBackendRequestTime(): Long =
        sharedPreferences.getLong(APP_UPDATE_TIME_STAMP, 0)

    override fun readNextUserNotifyTime(): Long =
        sharedPreferences.getLong(SOFT_UPDATE_SKIP_TIME, 0)

    override fun writeNextBackendRequestTime(timeDeltaInMillis: Long) {
        sharedPreferences.edit()
            .putLong(APP_UPDATE_TIME_STAMP, System.currentTimeMillis() + timeDeltaInMillis)
            .apply()
    }

    override fun writeNextUserNotifyTime(timeDeltaInMillis: Long) {
        sharedPreferences.edit()
            .putLong(SOFT_UPDATE_SKIP_TIME, System.currentTimeMillis() + timeDeltaInMillis)
            .apply()
    }

    override fun clear() {
        // Once the keys are removed, both reads return 0 again.
        sharedPreferences.edit().remove(SOFT_UPDATE_SKIP_TIME).remove(APP_UPDATE_TIME_STAMP).apply()
    }
}
