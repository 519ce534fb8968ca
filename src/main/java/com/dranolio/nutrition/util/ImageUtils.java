/*
 * Makes color filters that lighten or darken a drawable, and looks up resource ids by name.
 */
package com.dranolio.nutrition.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {

    private static final int PERCENTAGE = 100;
    private static final int RGB_255 = 255;
    private static final int RGB_0 = 0;
    /**
     * The map is unmodifiable, so lookups always see the contents fixed at class load.
     */
    private static final Map<String, Integer> IMAGE_MAPPING =
            Collections.unmodifiableMap(new HashMap<String, Integer> ());

    /**
     * A positive percentage draws white over the image with an alpha of percentage times 255 over
     * 100; for example, 40 gives 102. Zero or a negative value draws black with an alpha from the
     * absolute value through SRC_ATOP, so only existing pixels are tinted; for example, -20 gives
     * 51. Integer division truncates.
     */
    public static PorterDuffColorFilter adjustBrightness(int percentage) {
        int alpha;
        if (percentage > 0) {
            alpha = (percentage * RGB_255) / PERCENTAGE;
            return new PorterDuffColorFilter(Color.argb(alpha, RGB_255, RGB_255, RGB_255),
                    PorterDuff.Mode.SRC_OVER);
        } else {
            alpha = ((percentage * -1) * RGB_255) / PERCENTAGE;
            return new PorterDuffColorFilter(Color.argb(alpha, RGB_0, RGB_0, RGB_0),
                    PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static int getResourceIdFromString(String resourceName) {
        if (IMAGE_MAPPING.containsKey(resourceName)) {
            return IMAGE_MAPPING.get(resourceName);
        } else {
            return IMAGE_MAPPING.entrySet().iterator().next().getValue();
        }
    }
}
