/*
 * Callback object that routes a call to one of several methods, chosen by the integer kind set at
 * construction. It casts the stored target and the argument to the types that branch expects.
 */
package com.dranolio.nutrition.bucketfamilies;

import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.view.AddToShoppingListButton;

import kotlin.jvm.functions.Function1;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} is the object the call is forwarded to.
 */
public final class ForwardingAction implements rx.functions.Action1 {

    public final int kind;
    public final Object target;

    public ForwardingAction( Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

        /**
         * kind 0 updates the list in the NutritionDataBase target with a ShoppingListOutput; any
         * other kind passes a Function1 target and the argument to
         * AddToShoppingListButton.invokeLifecycleFilter.
         */
        public Object call_2( Object obj) {
        switch ( this.kind) {
            case 0:
                return ((NutritionDataBase) this.target).updateList((ShoppingListOutput) obj);
            default:
                return AddToShoppingListButton.invokeLifecycleFilter((Function1) this.target, obj);
        }
    }

    /**
     * kind 0 passes the argument as a NutritionAssessmentOutput to
     * RecipeFilterPresenter.onDietLoaded; any other kind passes it as a Void to
     * RecipeListAdapter.onUndoRecipeDone. A target or argument of the wrong class throws
     * ClassCastException.
     */
    @Override
    public void call( Object obj) {
        switch ( this.kind) {
            case 0:
                RecipeFilterPresenter.onDietLoaded((RecipeFilterPresenter) this.target, (NutritionAssessmentOutput) obj);
                return;
            default:
                RecipeListAdapter.onUndoRecipeDone((RecipeListAdapter) this.target, (Void) obj);
                return;
        }
    }
}
