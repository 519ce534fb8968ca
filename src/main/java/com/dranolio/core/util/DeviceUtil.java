/*
 * Device queries: dp-to-pixel conversion, a tablet flag read from resources, and an API-level
 * range check that includes both ends.
 */
package com.dranolio.core.util;

import android.content.Context;
import android.os.Build;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /**
     * @return the equivalent number in pixel of density independent pixel
     */
    public static int getDpAsPixels(Context context, final int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dp * scale + 0.5f);
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static boolean isBetweenAndroidVersions(int minSDK, int maxSDK) {
        int apiLevel = Build.VERSION.SDK_INT;
        return apiLevel >= minSDK && apiLevel <= maxSDK;
    }
}
