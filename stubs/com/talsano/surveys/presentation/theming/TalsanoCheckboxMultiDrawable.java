// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.theming;

import android.content.Context;

import com.talsano.surveys.R;
import com.talsano.surveys.entities.ThemeColorScheme;

public class TalsanoCheckboxMultiDrawable extends TalsanoCheckboxDrawable {
    public TalsanoCheckboxMultiDrawable(Context context, ThemeColorScheme colorScheme) {
        super(context, colorScheme, R.drawable.icn_check);
    }
}
