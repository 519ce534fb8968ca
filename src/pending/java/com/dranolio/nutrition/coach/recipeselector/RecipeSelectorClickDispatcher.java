/*
 * Adapts recycler item clicks to static handlers on RecipeSelectorActivity. Kind 0 treats the
 * clicked item as a UserBucketRecipeListItem and calls onRecipeItemClicked. Any other kind treats
 * it as an ActivatableFilterTag and calls onFilterTagItemClicked.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.view.View;

import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.view.recyclerview.ItemClickListener;

public final class RecipeSelectorClickDispatcher implements ItemClickListener {
    public final int kind;
    public final RecipeSelectorActivity activity;

    public RecipeSelectorClickDispatcher(RecipeSelectorActivity recipeSelectorActivity, int n) {
        this.kind = n;
        this.activity = recipeSelectorActivity;
    }

    @Override
    public final void onItemClicked(Object object, int n, View view) {
        // Position and view pass through unchanged; an item of the wrong type for the kind throws
        // ClassCastException.
        switch (this.kind) {
            default: {
                RecipeSelectorActivity.onFilterTagItemClicked(this.activity, (ActivatableFilterTag)object, n, view);
                return;
            }
            case 0: 
        }
        RecipeSelectorActivity.onRecipeItemClicked(this.activity, (UserBucketRecipeListItem)object, n, view);
    }
}
