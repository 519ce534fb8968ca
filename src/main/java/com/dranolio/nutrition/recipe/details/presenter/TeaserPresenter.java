/*
 * Fills the header row of the recipe details list with the recipe's image, name, ready and
 * preparation times, difficulty, coach tip and new label. The constructor reads a boolean from the
 * launching intent once. onCreateViewHolder inflates R.layout.recipe_detail_teaser into a
 * ViewHolder whose annotated fields are bound by the matching view binding class. onBindViewHolder
 * then writes the recipe, held by ItemPresenter along with context, into those fields.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.util.ImageLoader;

import java.util.concurrent.TimeUnit;

public class TeaserPresenter extends ItemPresenter {

    /**
     * False when the launching intent has no "extras.coach.tip" extra.
     */
    private boolean isCoachTip;

    public TeaserPresenter(BaseActivity baseActivity, RecipeDetails recipe) {
        super(baseActivity, recipe);
        isCoachTip = baseActivity.getIntent().getBooleanExtra("extras.coach.tip", false);
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder viewHolder, int position) {
        // The cast holds only for holders created by this presenter's onCreateViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        ImageLoader.load(recipe.imageUrls(), holder.teaser);
        holder.name.setText(recipe.name());

        // A zero total time shows the instant text as the ready time and hides the preparation
        // container, prefix, suffix and difficulty.
        if (recipe.totalTime() == 0) {
            holder.readyTime.setText(context.getString(R.string.fl_mob_nut_recipe_instant));
            holder.preparationTimeContainer.setVisibility(View.GONE);
            holder.prefix.setVisibility(View.GONE);
            holder.suffix.setVisibility(View.GONE);
            holder.difficultyLevel.setVisibility(View.GONE);
        } else {
            // Times come in seconds and are truncated to whole minutes, so a totalTime of 150 is
            // shown as 2.
            holder.readyTime.setText(context.getString(R.string.recipe_detail_teaser_time_format,
                    TimeUnit.SECONDS.toMinutes(recipe.totalTime())));
            holder.preparationTime.setText(context.getString(R.string.recipe_detail_teaser_time_format,
                    TimeUnit.SECONDS.toMinutes(recipe.preparationTime())));
            holder.difficultyLevel.setText(recipe.difficultyLevel());
        }

        // The coach tip is only set visible here, never hidden.
        if (isCoachTip) {
            holder.coachTip.setVisibility(View.VISIBLE);
        }
        // The new label is set in both directions, so a reused holder shows the current recipe's
        // state.
        holder.newLabel.setVisibility(recipe.isNew() ? View.VISIBLE : View.GONE);
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_teaser, parent));
    }

    public static class ViewHolder extends RecipeDetailsAdapter.ViewHolder {

        @BindView(R.id.coachTip)
        TextView coachTip;

        @BindView(R.id.suffix)
        View suffix;

        @BindView(R.id.prefix)
        View prefix;

        @BindView(R.id.txt_difficulty_level)
        TextView difficultyLevel;

        @BindView(R.id.txt_name)
        TextView name;

        @BindView(R.id.txt_preparation_value)
        TextView preparationTime;

        @BindView(R.id.preparation_time)
        ViewGroup preparationTimeContainer;

        @BindView(R.id.txt_ready_value)
        TextView readyTime;

        @BindView(R.id.img_teaser)
        ImageView teaser;

        @BindView(R.id.info_container)
        View infoContainer;

        @BindView(R.id.label_new)
        TextView newLabel;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
