/*
 * Inflates a row layout with the parent's context and layout parameters, leaving attachment to the
 * list.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class ItemPresenterUtils {

    public static View inflate(@LayoutRes int resId, ViewGroup parent) {
        // Passing false for attachToRoot keeps the parent's layout parameters but lets the list
        // add the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }
}
