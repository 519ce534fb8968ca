/*
 * Supplies one page per ingredient to a DynamicHeightViewPager, each showing the formatted amount
 * and the ingredient name. Each page stores its PageViewHolder as the view tag, so
 * notifyDataSetChanged can rebind pages already created before the base class refreshes. The
 * name's end padding reserves room for a page indicator whose width grows with the ingredient
 * count.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.webservice.model.Ingredient;
import com.dranolio.nutrition.view.DynamicHeightViewPager;

import java.util.ArrayList;
import java.util.List;

class IngredientPagerAdapter extends DynamicHeightViewPager.Adapter {

    static class PageViewHolder {

        @BindView(R.id.txt_amount_unit)
        TextView amountWithUnit;
        @BindView(R.id.txt_name)
        TextView name;

        PageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Recomputes the end padding on each bind, because it depends on the current ingredient
         * count.
         */
        private void bind(Ingredient ingredient, int size) {
              name.setPadding(name.getPaddingStart(), name.getPaddingTop(),
                    getSpaceForIndicator(size), name.getPaddingBottom());
            amountWithUnit.setText(IngredientFormatter.formatIngredient(name.getContext(), ingredient));
            name.setText(ingredient.name());
        }

        /**
         * Worked example: with 3 ingredients, circle radius r and base padding b, the result is
         * (3*3-1)*r + b = 8r + b. An empty list reserves no space.
         */
        private int getSpaceForIndicator(int size) {
            if (size == 0) {
                return 0;
            }
            Resources resources = name.getContext().getResources();
            int basePadding = resources.getDimensionPixelSize(R.dimen.recipe_detail_ingredient_pager_margin_start);
            int circleRadiusDP = resources.getDimensionPixelSize(R.dimen.recipe_detail_ingredient_pager_circle_radius);

            /**
             * Circle diameter = 2*circleRadiusDP
             * Circle spacer= circleRadiusDP
             * --> the (size-1)*Spacer should be located at the beginning and end of the indicator
             */
            return  ((size*3) - 1)  * circleRadiusDP + basePadding;
        }
    }

    /**
     * Null until setIngredients is called; getCount reports zero pages in that state.
     */
    private List<Ingredient> ingredients;

    @Override
    public View createViewForPosition(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.recipe_detail_ingredient, container, false);
        PageViewHolder viewHolder = new PageViewHolder(view);
        view.setTag(viewHolder);
        // Passes the total page count so the padding matches the indicator for the whole list.
        viewHolder.bind(ingredients.get(position), getCount());
        return view;
    }

    @Override
    public int getCount() {
        return ingredients != null ? ingredients.size() : 0;
    }

    @Override
    public void notifyDataSetChanged() {
        int ingredientsCount = getCount();
        for (int i = 0; i < ingredientsCount; i++) {
            // Pages for which this returns null are skipped here and get bound when
            // createViewForPosition builds them.
            View view = getViewForPosition(i);
            if (view != null) {
                PageViewHolder viewHolder = (PageViewHolder) view.getTag();
                viewHolder.bind(ingredients.get(i), ingredientsCount);
            }
        }
        super.notifyDataSetChanged();
    }

    public void setIngredients(List<Ingredient> ingredients) {
        // Copies the list so later changes by the caller do not reach the pager, then rebinds
        // existing pages; a null argument throws from the ArrayList constructor.
        this.ingredients = new ArrayList<>(ingredients);
        notifyDataSetChanged();
    }
}
