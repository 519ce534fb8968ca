/*
 * Formats an ingredient amount, adding its unit when one is present, through one of four string
 * resources. The choice depends on whether the unit is empty and whether the amount rounds to a
 * whole number at one decimal.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;

public class IngredientFormatter {

    public static final String AMOUNT_IN_FLOAT_WITHOUT_UNIT = "%.1f";
    
    public static String formatIngredient(Context context, Ingredient ingredient) {
        if (TextUtils.isEmpty(ingredient.unit())) {
            if (shouldUseFloat(ingredient)) {
                return context.getString(R.string.value_float_without_unit, ingredient.amount());
            } else {
                return context.getString(R.string.value_int_without_unit, ingredient.amount());
            }
        } else {
            if (shouldUseFloat(ingredient)) {
                return context.getString(R.string.value_float_with_unit, ingredient.amount(), ingredient.unit());
            } else {
                return context.getString(R.string.value_int_with_unit, ingredient.amount(), ingredient.unit());
            }
        }
    }

    /**
     * Formats the amount to one decimal and looks for the default locale's suffix of 1.0, such as
     * ".0". Example: 2.0 gives "2.0", which contains the suffix, so the integer form is used; 2.5
     * gives "2.5", so the float form is used.
     */
    private static boolean shouldUseFloat(Ingredient ingredient) {
        float amount = ingredient.amount();
        String formattedAmount = String.format(AMOUNT_IN_FLOAT_WITHOUT_UNIT, amount);
        String decimalSeparatorPostfix =
                String.format(AMOUNT_IN_FLOAT_WITHOUT_UNIT, 1.0f).substring(1);
        return !formattedAmount.contains(decimalSeparatorPostfix);
    }

}
