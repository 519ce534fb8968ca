/*
 * Builds one text row with a portion's energy and macronutrients. onCreateViewHolder inflates the
 * description layout into a TextRowViewHolder, and onBindViewHolder casts the holder back to that
 * type, so the two must stay paired.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

import java.util.Locale;

/**
 * Row with the nutrition values of one portion: energy, then fat, carbohydrate and protein.
 */
public class MealInfoPresenter extends ItemPresenter {

    public MealInfoPresenter(Context context, RecipeDetails recipe) {
        super(context, recipe);
    }

    /**
     * Each value is rounded to a whole number by %.0f in the device locale. For example, kcal
     * 512.6, fat 20.4, carbohydrate 55.5 and protein 30.0 give "513 kcal · F 20 g · C 56 g · P 30
     * g".
     */
    static String formatMealInfo(RecipeDetails recipe) {
        return String.format(Locale.getDefault(), "%.0f kcal · F %.0f g · C %.0f g · P %.0f g",
                recipe.kcal(), recipe.fatInG(), recipe.carbohydrateInG(), recipe.proteinInG());
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        ((TextRowViewHolder) holder).text.setText(formatMealInfo(recipe));
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextRowViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_description, parent));
    }
}
