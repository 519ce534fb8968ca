/*
 * Fills a description-layout row with the recipe's tags joined by a separator, and collapses the
 * row when there are no tags.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

/**
 * Row that lists the recipe's tags in one line. The row is hidden when the recipe has none.
 */
public class TagListPresenter extends ItemPresenter {

    /**
     * Placed between tags; for example, tags "vegan" and "quick" give "vegan · quick".
     */
    static final String TAG_SEPARATOR = " · ";

    public TagListPresenter(Context context, RecipeDetails recipe) {
        super(context, recipe);
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        TextRowViewHolder vh = (TextRowViewHolder) holder;
        // A null list and an empty list both count as having no tags.
        boolean hasTags = recipe.tags() != null && !recipe.tags().isEmpty();
        // The text is also cleared when there are no tags, so the view keeps no earlier text.
        // Setting the row to GONE removes its space from the layout, not just its content.
        vh.text.setText(hasTags ? TextUtils.join(TAG_SEPARATOR, recipe.tags()) : "");
        vh.itemView.setVisibility(hasTags ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TextRowViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_description, parent));
    }
}
