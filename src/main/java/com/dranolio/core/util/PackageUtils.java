package com.dranolio.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * Questions about the packages installed on the device.
 */
public class PackageUtils {

    private static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";

    private final Context context;

    @Inject
    public PackageUtils(Context context) {
        this.context = context;
    }

    public boolean isGooglePlayStoreAvailable() {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
