/*
 * Turns an ingredient's amount and optional unit into display text using one of four string
 * resources. The choice depends on whether a unit is present and whether the amount has a visible
 * fractional digit. Whole-looking amounts use the integer resources and others use the float
 * resources.
 */
package com.dranolio.nutrition.shoppinglist.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListIngredient;

public final class ShoppingListIngredientFormatter {

    /**
     * Rounds to one decimal place, in the default locale, both for the fraction check and for the
     * ".0" suffix it is compared against.
     */
    private static final String AMOUNT_IN_FLOAT_WITHOUT_UNIT = "%.1f";

    private ShoppingListIngredientFormatter() {
    }

    /**
     * An empty or null unit, as judged by TextUtils.isEmpty, chooses the without-unit resources.
     * The same unformatted amount is passed to whichever resource is chosen.
     */
    public static String formatIngredient(Context context, ShoppingListIngredient ingredient) {
        if (TextUtils.isEmpty(ingredient.getUnit())) {
            if (shouldUseFloat(ingredient)) {
                return context.getString(R.string.value_float_without_unit, ingredient.getAmount());
            } else {
                return context.getString(R.string.value_int_without_unit, ingredient.getAmount());
            }
        } else {
            if (shouldUseFloat(ingredient)) {
                return context.getString(R.string.value_float_with_unit, ingredient.getAmount(), ingredient.getUnit());
            } else {
                return context.getString(R.string.value_int_with_unit, ingredient.getAmount(), ingredient.getUnit());
            }
        }

    }

    // true unless the amount rounded to one decimal ends in the locale's ".0"
    private static boolean shouldUseFloat(ShoppingListIngredient ingredient) {
        // Formatting 1f gives "1.0", and substring(1) leaves ".0". An amount of 2.0 gives "2.0",
        // which contains ".0", so the result is false. An amount of 2.5 gives "2.5", so the result
        // is true. In a locale such as German, the suffix becomes ",0".
        return !String.format(AMOUNT_IN_FLOAT_WITHOUT_UNIT, ingredient.getAmount()).contains(String.format
                (AMOUNT_IN_FLOAT_WITHOUT_UNIT, 1f).substring(1));
    }

}
