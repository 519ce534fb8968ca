/*
 * Profile list row for a cooked meal. It extends the meal model with the recipe layout and an
 * image view that is bound on every onBindViewHolder.
 */
package com.dranolio.nutrition.profile;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.profile.webservice.model.CookedMealItem;

public class ProfileRecipeItem extends CookedMealItem implements ProfileItem {
    /**
     * transient keeps the view out of Java serialization of the item.
     */
    @BindView(R.id.recipe_img)
    transient ImageView recipeImg;

    @Override
    public int getLayoutId() {
        return R.layout.profile_recipe;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding on every call points recipeImg at the view of the holder currently shown.
        ButterKnife.bind(this, holder.itemView);
    }
}
