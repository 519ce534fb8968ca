package com.dranolio.core.util.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public final class ConfigurationCompat {

    private ConfigurationCompat() {
    }

    /** The first locale of the context's configuration. */
    @SuppressWarnings("deprecation")
    public static Locale getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
    }
}
