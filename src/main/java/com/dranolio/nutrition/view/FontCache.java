/*
 * Loads custom typefaces from the app's assets on first request and keeps them in a static
 * EnumMap, so each font file is read at most once per process. The context is only needed on the
 * first load of each font.
 */
package com.dranolio.nutrition.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.EnumMap;

public final class FontCache {
    public enum CustomFont {
        DRANOLIO_SANS("DranolioTheSans.ttf");

        public final String assetFile;

        CustomFont(String assetFile) {
            this.assetFile = assetFile;
        }
    }

    private static final EnumMap<CustomFont, Typeface> FONT_CACHE = new EnumMap<>(CustomFont.class);

    public static Typeface getFont(Context context, CustomFont typeFace) {
        Typeface font = FONT_CACHE.get(typeFace);

        if (font == null) {
            font = Typeface.createFromAsset(context.getResources().getAssets(), typeFace
                    .assetFile);
            FONT_CACHE.put(typeFace, font);
        }

        return font;
    }

    private FontCache() {
        // prevent instantiation
    }
}
