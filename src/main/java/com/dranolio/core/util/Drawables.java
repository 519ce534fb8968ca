/*
 * Loads drawables from resources and either sizes them by a scale factor or tints them with a
 * colour resource.
 */
package com.dranolio.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Utility class for drawable operations
 */
public final class Drawables {

    private Drawables() {
    }

    public static Drawable getScaledDrawable(int drawableRes, Context context, float scale) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        int height = d.getIntrinsicHeight();
        int width = d.getIntrinsicWidth();
        // Bounds are the intrinsic size times scale, truncated: a 24x24 drawable at scale 1.5 gets
        // bounds 0,0,36,36.
        d.setBounds(0, 0, (int) (width * scale), (int) (height * scale));
        return d;
    }

    public static Drawable getTintedDrawable(Context context, int id, int colorRes) {
        Resources res = context.getResources();
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable == null) {
            throw new NullPointerException("Could not load drawable: " + res.getResourceName(id));
        }
        // mutate gives this drawable its own state, so the colour filter does not reach other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        drawable.setColorFilter(res.getColor(colorRes), PorterDuff.Mode.SRC_IN);
        return drawable;
    }

}
