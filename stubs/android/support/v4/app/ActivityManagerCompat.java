/*
 * Stand-in for the support library's android.support.v4.app.ActivityManagerCompat, which the
 * android.arch Room 1.1.1 runtime uses and no reachable registry serves.
 */
package android.support.v4.app;

import android.app.ActivityManager;

public final class ActivityManagerCompat {
    private ActivityManagerCompat() {
    }

    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }
}
