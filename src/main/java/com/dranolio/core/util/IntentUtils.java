package com.dranolio.core.util;

import android.content.Intent;
import android.os.BaseBundle;

/**
 * Utility class for Intent operations
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * Safe function to get a string extra from an intent
     *
     * @return the string for the given key if present, an empty string otherwise
     */
    public static String getIntentExtras(Intent intent, String key) {
        // Never returns null: a null intent, a missing key or a non-string value all give "".
        if (hasStringExtra(intent, key)) {
            BaseBundle bundle = intent.getExtras();
            if (bundle != null && bundle.getString(key) != null) {
                return bundle.getString(key);
            }
        }
        return "";
    }

    /**
     * Variant of {@link Intent#hasExtra(String)} which deals with null intents (no exception)
     */
    public static boolean hasStringExtra(Intent intent, String key) {
        return intent != null && intent.hasExtra(key);
    }

}
