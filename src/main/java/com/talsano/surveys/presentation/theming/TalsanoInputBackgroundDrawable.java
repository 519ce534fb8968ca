/*
 * Draws an input field's outline from a stroked rectangle, accent-colored while the field has
 * focus and textSecondary otherwise. A state list picks between two layered shapes built by the
 * same helper.
 */
package com.talsano.surveys.presentation.theming;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.annotation.ColorInt;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.ThemeColorScheme;

public class TalsanoInputBackgroundDrawable extends StateListDrawable {

    public TalsanoInputBackgroundDrawable(Context context, ThemeColorScheme colorScheme) {
        super();
        // The focused entry must come before the empty catch-all, which would otherwise also match
        // focused fields.
        addState(new int[]{android.R.attr.state_focused},
                createUnderline(context, colorScheme.accent));
        addState(new int[]{}, createUnderline(context, colorScheme.textSecondary));
    }

    private Drawable createUnderline(Context context, @ColorInt int lineColor) {
        GradientDrawable shape = new GradientDrawable();
        // getDimensionPixelSize rounds the dimension to whole pixels, giving at least 1 pixel for
        // any nonzero value.
        int lineWidth = context.getResources().getDimensionPixelSize(R.dimen.talsano_input_underline_width);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(lineWidth, lineColor);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shape});
        int counterWidth = context.getResources().getDimensionPixelSize(R.dimen.talsano_input_counter_width);
        // The stroked shape is inset by counterWidth pixels on the left, top and right, and
        // reaches the bottom edge with no inset.
        layerDrawable.setLayerInset(0, counterWidth, counterWidth, counterWidth, 0);
        return layerDrawable;
    }
}
