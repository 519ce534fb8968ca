package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

/**
 * Row that only shows a fixed layout, such as the substitutes notice or the space below the list.
 */
public class StaticViewPresenter extends ItemPresenter {

    @LayoutRes
    private final int layoutResId;

    public StaticViewPresenter(Context context, RecipeDetails recipe, @LayoutRes int layoutResId) {
        super(context, recipe);
        this.layoutResId = layoutResId;
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        // nothing to fill in
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecipeDetailsAdapter.ViewHolder(ItemPresenterUtils.inflate(layoutResId, parent));
    }
}
