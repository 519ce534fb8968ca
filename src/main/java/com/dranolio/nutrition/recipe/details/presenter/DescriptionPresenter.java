/*
 * Shows the recipe's short description as a single text row in the recipe detail list.
 * onCreateViewHolder inflates the description layout, and onBindViewHolder copies
 * recipe.shortDescription() into it.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

public class DescriptionPresenter extends ItemPresenter {

    public DescriptionPresenter(Context context, RecipeDetails recipe) {
        super(context, recipe);
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder viewHolder, int position) {
        // The cast holds only when the holder came from this presenter's own onCreateViewHolder.
        ViewHolder vh = (ViewHolder) viewHolder;
        vh.description.setText(recipe.shortDescription());
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_description, parent));
    }

    public static class ViewHolder extends RecipeDetailsAdapter.ViewHolder {
        @BindView(R.id.txt_description)
        TextView description;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
