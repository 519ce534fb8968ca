/*
 * Routes one Rx callback by kind: kind 0 passes a Subscription to
 * AddRecipeButtonPresenter.onSubscribed, and any other kind passes a List to
 * RecipeSelectorPresenter.handleFilterTagsLoaded.
 */
package com.dranolio.nutrition.coach.recipeselector;

import java.util.List;

import rx.Subscription;

public final class CoachActionDispatcher implements rx.functions.Action1 {
    public final int kind;
    /**
     * Must be an instance of the presenter that the kind selects, or the cast in call throws
     * ClassCastException.
     */
    public final Object target;

    public CoachActionDispatcher(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void call(Object object) {
        switch (this.kind) {
            default: {
                RecipeSelectorPresenter.handleFilterTagsLoaded((RecipeSelectorPresenter)this.target, (List)object);
                return;
            }
            case 0: 
        }
        AddRecipeButtonPresenter.onSubscribed((AddRecipeButtonPresenter)this.target, (Subscription)object);
    }
}
