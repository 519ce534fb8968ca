/*
 * Builds the button background on API 21 and later as a ripple: a rounded rectangle filled with
 * the scheme's accent color ripples in backgroundSecondary, clipped by a black rounded rectangle
 * of the same shape. The color list, content and mask are built by static helpers because they
 * have to exist as arguments before the RippleDrawable constructor runs.
 */
package com.talsano.surveys.presentation.theming;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.ThemeColorScheme;

@RequiresApi(api = 21)
public class TalsanoButtonRippleDrawable extends RippleDrawable {

    public TalsanoButtonRippleDrawable(Context context, ThemeColorScheme colorScheme) {
        super(createColorStateList(colorScheme), createContentDrawable(context, colorScheme),
                createMaskDrawable(context));
    }

    private static ColorStateList createColorStateList(ThemeColorScheme colorScheme) {
        // A single empty state set matches every view state, so the ripple uses
        // backgroundSecondary whether the button is pressed, focused or idle.
        int[][] states = {
                new int[]{}
        };
        int[] colors = {
                colorScheme.backgroundSecondary
        };
        return new ColorStateList(states, colors);
    }

    private static Drawable createContentDrawable(Context context, ThemeColorScheme colorScheme) {
        GradientDrawable buttonDrawable = createButtonShape(context);
        buttonDrawable.setColor(colorScheme.accent);
        return buttonDrawable;
    }

    private static Drawable createMaskDrawable(Context context) {
        GradientDrawable maskDrawable = createButtonShape(context);
        // A mask only limits where the ripple can appear; opaque black makes the whole rounded
        // shape the ripple area.
        maskDrawable.setColor(Color.BLACK);
        return maskDrawable;
    }

    @NonNull
    private static GradientDrawable createButtonShape(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(context.getResources().getDimension(R.dimen.talsano_button_radius));
        return shape;
    }
}
