/*
 * Renders each recipe ingredient as a swipeable row whose pages are the ingredient followed by its
 * alternatives, and records the user's swipe as the chosen ingredient in the shared
 * RecipePersonalization. onCreateViewHolder inflates the pager row. onBindViewHolder turns the
 * adapter position into an ingredient index by subtracting firstIngredientPosition. The view
 * holder then fills the pager, shows the indicator only for several pages and moves to the page of
 * the currently selected ingredient. One transformer both fades pages and blends the pager's
 * height between pages while swiping.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;
import com.dranolio.nutrition.view.DynamicHeightViewPager;
import com.dranolio.nutrition.view.DranolioCirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class IngredientPresenter extends ItemPresenter {

    /**
     * Adapter position of the first ingredient row. With a value of 3, adapter position 5 maps to
     * ingredient index 2, both in recipe.ingredients() and in the personalization's selected list.
     */
    private final int firstIngredientPosition;
    private final RecipePersonalization recipePersonalization;

    public IngredientPresenter(Context context, RecipeDetails recipe, RecipePersonalization recipePersonalization, int firstIngredientPosition) {
        super(context, recipe);
        this.recipePersonalization = recipePersonalization;
        this.firstIngredientPosition = firstIngredientPosition;
    }

    /**
     * Holds one pager per row and is rebound to a different ingredient each time the list recycles
     * it.
     */
    class PagerViewHolder extends RecipeDetailsAdapter.ViewHolder {
        @BindView(R.id.pager)
        DynamicHeightViewPager viewPager;
        @BindView(R.id.indicator)
        DranolioCirclePageIndicator indicator;

        /**
         * Created once per holder and reused across binds; each bind replaces its pages through
         * setIngredients.
         */
        private final IngredientPagerAdapter pagerAdapter = new IngredientPagerAdapter();

        PagerViewHolder(View itemView) {
            super(itemView);
            viewPager.setAdapter(pagerAdapter);
            // A single instance serves as both the height transformer and the page transformer, so
            // height and fade follow the same swipe.
            IngredientPagerTransformer pageTransformer = new IngredientPagerTransformer();
            viewPager.setHeightTransformer(pageTransformer);
            viewPager.setPageTransformer(false, pageTransformer);
            indicator.setViewPager(viewPager);
        }

        private void bind(RecipeIngredient ingredient, int index) {
            // Alternating row backgrounds: even indexes get grey_100, odd ones white.
            @ColorRes int color = index % 2 == 0 ? R.color.grey_100 : R.color.white;
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), color));

            // Page order is the ingredient first, then its alternatives, so a page position is
            // also an index into this list. A null alternatives list yields a single page.
            final List<Ingredient> ingredients = new ArrayList<>();
            ingredients.add(ingredient);
            if (ingredient.alternatives() != null) {
                ingredients.addAll(ingredient.alternatives());
            }
            pagerAdapter.setIngredients(ingredients);
            // With only one page there is nothing to swipe, so the indicator is removed from the
            // layout entirely.
            indicator.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

            // Replaced on every bind, so the listener captures this bind's page list and index and
            // a recycled row reports to its current ingredient.
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The position indexes the captured list, so page 0 puts the base ingredient
                    // back and page 1 selects the first alternative.
                    Ingredient ingredient = ingredients.get(position);
                    recipePersonalization.replaceIngredient(index, ingredient);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Expects the selected list to have an entry for every ingredient index; a shorter
            // list makes get(index) throw.
            List<Ingredient> selectedIngredients = recipePersonalization.selectedIngredients();
            Ingredient selectedIngredient = selectedIngredients.get(index);

            // Moved on every bind, as a recycled row may still be on another ingredient's page. The
            // jump is not animated; a choice that is not among the pages gives page 0.
            viewPager.setCurrentItem(Math.max(0, ingredients.indexOf(selectedIngredient)), false);

        }
    }

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        RecipeIngredient ingredient = recipe.ingredients().get(position - firstIngredientPosition);
        // Safe only because the adapter hands this presenter holders created by its own
        // onCreateViewHolder.
        PagerViewHolder pagerHolder = (PagerViewHolder) holder;
        pagerHolder.bind(ingredient, position - firstIngredientPosition);
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PagerViewHolder(ItemPresenterUtils.inflate(R.layout.recipe_detail_ingredient_pager, parent));
    }

    /**
     * Reacts only to swipe progress: the height moves toward the next page's height, and pages
     * fade out as they leave the centre.
     */
    private static class IngredientPagerTransformer implements DynamicHeightViewPager.HeightTransformer, ViewPager.PageTransformer {
        private static final int HEIGHT_INTERPOLATION_FACTOR = 3;
        private static final int ALPHA_INTERPOLATION_FACTOR = 2;

        @Override
        public int getHeight(int currentHeight, int targetHeight, float positionOffset) {
            if (currentHeight == targetHeight) return currentHeight;

            float interpolatedHeightFactor;
            if (currentHeight > targetHeight) {
                interpolatedHeightFactor = Math.min(1.f, (1.f - positionOffset) * HEIGHT_INTERPOLATION_FACTOR);
            } else {
                interpolatedHeightFactor = 1.f - Math.min(1.f, positionOffset * HEIGHT_INTERPOLATION_FACTOR);
            }
            // The blended height is truncated to whole pixels by the int cast.
            return (int) (targetHeight * (1.f - interpolatedHeightFactor) + currentHeight * interpolatedHeightFactor);
        }

        @Override
        public void transformPage(View page, float position) {
            // Opacity falls twice as fast as the offset. At position 0 the alpha is 1; at ±0.25 it
            // is 0.5; from ±0.5 outward the page is fully transparent.
            page.setAlpha(1.f - Math.min(1.f, Math.abs(position) * ALPHA_INTERPOLATION_FACTOR));
        }
    }
}
