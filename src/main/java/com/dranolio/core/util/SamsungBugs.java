/*
 * True only when the manufacturer is samsung, ignoring case, and DeviceUtil places the Android
 * version between Lollipop and Lollipop MR1.
 */
package com.dranolio.core.util;

import android.os.Build;

public final class SamsungBugs {

    private SamsungBugs() {
    }

    public static boolean isBrokenSamsungDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                DeviceUtil.isBetweenAndroidVersions(Build.VERSION_CODES.LOLLIPOP,
                        Build.VERSION_CODES.LOLLIPOP_MR1);
    }
}
