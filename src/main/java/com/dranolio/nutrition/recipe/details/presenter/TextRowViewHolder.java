package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;

/**
 * Holder of a row built on the description layout: one text view.
 */
class TextRowViewHolder extends RecipeDetailsAdapter.ViewHolder {
    final TextView text;

    TextRowViewHolder(View view) {
        super(view);
        text = view.findViewById(R.id.txt_description);
    }
}
