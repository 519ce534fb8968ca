// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics-core), which no registry serves:
// a crash-reporting service, not rebuilt. Called members only: keys, log lines and caught exceptions
// go to the Android log instead of a crash server.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {

    private static final String TAG = "Crashlytics";

    private final Map<String, String> keys = new HashMap<>();

    public synchronized void setString(String key, String value) {
        keys.put(key, value);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public synchronized void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception, keys " + keys, throwable);
    }
}
