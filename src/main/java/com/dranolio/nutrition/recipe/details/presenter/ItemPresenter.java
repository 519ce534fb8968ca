/*
 * Base type for presenters that each create and fill one kind of row in the recipe details list.
 * Subclasses supply both callbacks and share the context and, where given, the recipe.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.ViewGroup;

import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

public abstract class ItemPresenter {
    protected RecipeDetails recipe;
    protected Context context;

    public ItemPresenter(Context context, RecipeDetails recipe) {
        this.context = context;
        this.recipe = recipe;
    }

    /**
     * Leaves recipe null, so subclasses built this way must not read the inherited recipe field.
     */
    public ItemPresenter(Context context) {
        this.context = context;
    }

    public abstract void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position);

    public abstract RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent);

}
