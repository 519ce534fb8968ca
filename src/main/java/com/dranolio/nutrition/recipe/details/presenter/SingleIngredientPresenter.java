/*
 * Binds the ingredient rows of the recipe detail list. Each adapter position, minus
 * firstIngredientPosition, becomes an index into recipe.ingredients(). The amount text comes from
 * IngredientFormatter and the name from the ingredient. The nested ViewHolder created in
 * onCreateViewHolder is the type that onBindViewHolder casts to.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;

/**
 * Row for an ingredient without alternatives: amount with unit and name. Adapter positions are
 * offset by firstIngredientPosition, and rows alternate their background like IngredientPresenter.
 */
public class SingleIngredientPresenter extends ItemPresenter {

    /**
     * Adapter position of the first ingredient row. It must match the position the adapter uses,
     * because a position outside firstIngredientPosition to firstIngredientPosition +
     * ingredients().size() - 1 makes the list lookup throw.
     */
    private final int firstIngredientPosition;

    public SingleIngredientPresenter(Context context, RecipeDetails recipe, int firstIngredientPosition) {
        super(context, recipe);
        this.firstIngredientPosition = firstIngredientPosition;
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // Example: with firstIngredientPosition 3, position 5 gives index 2, the third ingredient.
        int index = position - firstIngredientPosition;
        RecipeIngredient ingredient = recipe.ingredients().get(index);
        // The colour depends on the ingredient index, not the adapter position. The first
        // ingredient is always grey_100 and the second white, whatever the offset.
        @ColorRes int color = index % 2 == 0 ? R.color.grey_100 : R.color.white;
        vh.itemView.setBackgroundColor(ContextCompat.getColor(context, color));
        vh.amountUnit.setText(IngredientFormatter.formatIngredient(context, ingredient));
        vh.name.setText(ingredient.name());
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_ingredient, parent));
    }

    /**
     * Looks up the two text views once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecipeDetailsAdapter.ViewHolder {
        final TextView amountUnit;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            amountUnit = view.findViewById(R.id.txt_amount_unit);
            name = view.findViewById(R.id.txt_name);
        }
    }
}
