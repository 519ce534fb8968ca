/*
 * Fills the section-header rows of the recipe detail list, choosing the ingredients heading or the
 * instructions heading from the adapter's view type at the bound position. The ingredients header
 * gets a subtitle with the recipe volume, using the premium wording and a green color when the
 * coach opened the screen. The instructions header hides the subtitle.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.Origin;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipeDetailsRowType;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

public class CaptionPresenter extends ItemPresenter implements Origin {

    private final RecipeDetailsAdapter adapter;
    /**
     * Read from the launching intent once and compared in onBindViewHolder.
     */
    private String origin;

    public CaptionPresenter(Activity activity, RecipeDetails recipe, RecipeDetailsAdapter adapter) {
        super(activity, recipe);
        origin = activity.getIntent().getStringExtra("origin.of.recipe");

        this.adapter = adapter;

    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder viewHolder, int position) {
        CaptionPresenter.ViewHolder vh = (CaptionPresenter.ViewHolder) viewHolder;
        // One presenter serves both caption rows, so the row type at this position decides the
        // texts.
        if (adapter.getItemViewType(position) == RecipeDetailsRowType.INGREDIENT_CAPTION.ordinal()) {
            vh.caption.setText(R.string.fl_mob_nut_recipe_detail_ingredients_title);

            String notice;
            // Coach launches get the premium subtitle in green; every other origin gets the amount
            // notice with the same volume argument.
            if (origin.equals("origin_coach")) {
                notice = context.getString(R.string.fl_and_nut_recipe_detail_subtitle_ingredients_premium, recipe.volume());
                vh.subtitle.setText(notice);
                vh.subtitle.setTextColor(ContextCompat.getColor(context, R.color.nut_green_500));
            } else {
                notice = context.getString(R.string.fl_and_nut_recipe_detail_amount_notice, recipe.volume());
                vh.subtitle.setText(notice);
            }
            vh.subtitle.setVisibility(View.VISIBLE);

        } else {
            vh.caption.setText(R.string.fl_mob_nut_recipe_detail_instructions_title);
            // The instructions caption has no subtitle; the ingredients branch makes it visible
            // again when a holder is rebound.
            vh.subtitle.setVisibility(View.GONE);
        }
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_caption, parent));
    }

    public static class ViewHolder extends RecipeDetailsAdapter.ViewHolder {
        @BindView(R.id.txt_caption)
        TextView caption;

        @BindView(R.id.txt_subtitle)
        TextView subtitle;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
