package com.dranolio.nutrition.view;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builds the app's snackbars. NO_ACTION is for an action button that only closes the snackbar.
 */
public final class NutritionSnackBar {

    public static final View.OnClickListener NO_ACTION = view -> { };

    private NutritionSnackBar() {
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return Snackbar.make(view, text, duration);
    }

    public static Snackbar make(View view, int textResId, int duration) {
        return Snackbar.make(view, textResId, duration);
    }
}
