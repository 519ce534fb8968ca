// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.helpers;

import android.util.Log;

public class Logger {
    private static final String TAG = "Talsano";

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void logException(Throwable e) {
        Log.e(TAG, "Error", e);
    }
}
