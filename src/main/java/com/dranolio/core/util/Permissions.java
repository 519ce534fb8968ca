/*
 * Helpers for runtime permission checks. allPermissionsGranted compares a permission-request
 * result with the expected request code and permission names, then checks each grant result.
 * hasPermissions and canDrawOverlays query the current grant state through the Context.
 */
package com.dranolio.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

public final class Permissions {

    private Permissions() {
    }

    /**
     * @return true iff all permissions were granted, false otherwise.
     */
    public static boolean allPermissionsGranted(int requestCode, String[] permissions,
            int[] grantResults, int expectedRequestCode, String... expectedPermissions) {
        // A result for a different request is rejected even if every permission in it was granted.
        if (requestCode != expectedRequestCode) {
            return false;
        }
        // A cancelled request delivers empty arrays, so any non-empty expected list fails here.
        if (permissions.length != expectedPermissions.length) {
            return false;
        }
        List<String> grantedPermissions = Arrays.asList(permissions);
        for (String expected : expectedPermissions) {
            if (!grantedPermissions.contains(expected)) {
                return false;
            }
        }
        // Once the names match, the outcome rests on each grant result being PERMISSION_GRANTED;
        // an empty array passes.
        return allResultsGranted(grantResults);
    }

    private static boolean allResultsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Before API 23 overlays need no runtime grant, so Settings is not queried.
     */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.canDrawOverlays(context);
    }

    /**
     * An empty permission list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
