/*
 * Base for checkbox images that tint the given checked drawable with the accent color and the
 * empty box with backgroundPrimary, then choose between them by the checked state.
 */
package com.talsano.surveys.presentation.theming;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.ThemeColorScheme;

abstract class TalsanoCheckboxDrawable extends StateListDrawable {
    TalsanoCheckboxDrawable(Context context, ThemeColorScheme colorScheme,
                              @DrawableRes int checkedDrawableRes) {
        Drawable checked = ContextCompat.getDrawable(context, checkedDrawableRes);
        // SRC_ATOP keeps the drawable's alpha and replaces only its visible pixels with the tint
        // color.
        checked.setColorFilter(colorScheme.accent, PorterDuff.Mode.SRC_ATOP);
        Drawable empty = ContextCompat.getDrawable(context, R.drawable.ic_checkbox_empty);
        empty.setColorFilter(colorScheme.backgroundPrimary, PorterDuff.Mode.SRC_ATOP);

        // The checked entry is added first because the empty state set added next matches any
        // state, and a state list uses the first entry that matches.
        addState(new int[]{android.R.attr.state_checked}, checked);
        addState(new int[]{}, empty);
    }
}
