// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.theming;

import android.content.res.ColorStateList;

import com.talsano.surveys.entities.ThemeColorScheme;

/** Accent text when selected, primary text otherwise. */
public class SelectableTextColorStates extends ColorStateList {
    public SelectableTextColorStates(ThemeColorScheme colorScheme) {
        super(new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{colorScheme.accent, colorScheme.textPrimary});
    }
}
