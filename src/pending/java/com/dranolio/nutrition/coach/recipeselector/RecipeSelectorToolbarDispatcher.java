/*
 * One target serves two callbacks. As an Rx action it stores an emitted List through
 * RecipeSelectorModel.storeAllRecipes; as a toolbar listener it forwards menu clicks to
 * RecipeSelectorActivity.handleMenuItemClick.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

public final class RecipeSelectorToolbarDispatcher implements rx.functions.Action1, Toolbar.OnMenuItemClickListener {
    /**
     * Only the callback matching its actual type can be used; the other callback's cast throws
     * ClassCastException.
     */
    public final Object target;

    public RecipeSelectorToolbarDispatcher(Object object) {
        this.target = object;
    }

    @Override
    public final void call(Object object) {
        RecipeSelectorModel.storeAllRecipes((RecipeSelectorModel)this.target, (List)object);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return RecipeSelectorActivity.handleMenuItemClick((RecipeSelectorActivity)this.target, menuItem);
    }
}
