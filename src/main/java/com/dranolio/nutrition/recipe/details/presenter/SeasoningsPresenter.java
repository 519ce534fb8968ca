package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

/**
 * Row under the ingredients that names the seasonings, which come without amounts. The adapter
 * adds it only when the recipe has seasonings.
 */
public class SeasoningsPresenter extends ItemPresenter {

    public SeasoningsPresenter(Context context, RecipeDetails recipe) {
        super(context, recipe);
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        ((TextRowViewHolder) holder).text.setText(TextUtils.join(", ", recipe.seasonings()));
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextRowViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_description, parent));
    }
}
