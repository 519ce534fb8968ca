/*
 * Routes an Rx callback by kind: kind 0 hands an OtherCoachRecipesResponse to
 * RecipeSelectorModel.updateFilterTags, and any other kind hands a recipe List to
 * RecipeSelectorPresenter.handleFilterTagClickResult.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.nutrition.coach.recipeselector.network.OtherCoachRecipesResponse;

import java.util.List;

public final class RecipeSelectorActionDispatcher implements rx.functions.Action1 {
    public final int kind;
    /**
     * Its type must match the kind's branch, a RecipeSelectorModel for 0 and a
     * RecipeSelectorPresenter otherwise, or the cast throws.
     */
    public final Object target;

    public RecipeSelectorActionDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void call(Object object) {
        switch (this.kind) {
            default: {
                RecipeSelectorPresenter.handleFilterTagClickResult((RecipeSelectorPresenter)this.target, (List)object);
                return;
            }
            case 0: 
        }
        RecipeSelectorModel.updateFilterTags((RecipeSelectorModel)this.target, (OtherCoachRecipesResponse)object);
    }
}
