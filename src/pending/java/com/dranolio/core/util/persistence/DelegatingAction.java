/*
 * One object can act as any of the three callback interfaces it implements. Each method casts
 * receiver and argument to the types its own target takes. The values passed in must therefore
 * match the callback the instance is used as, or a ClassCastException follows.
 */
package com.dranolio.core.util.persistence;

import android.os.Bundle;

import com.dranolio.nutrition.coach.recipeselector.AddRecipeButton;
import com.dranolio.nutrition.recipe.details.RecipeDetailsPresenter;

import j5.a_2;

import z2.j_2;

/**
 * Shared implementation of several callbacks; each callback forwards the two stored values
 * to its own target.
 */
public final class DelegatingAction implements a_2, AddRecipeButton.Navigator,
                                               b3.a_2.a_3 {

    public final Object receiver;
    public final Object argument;

    public DelegatingAction(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        j_2.g((j_2) this.receiver, (Iterable) argument);
        // execute gives no result back; it returns null after forwarding.
        return null;
    }

    @Override
    public final void finishScreen() {
        RecipeDetailsPresenter.finishWithRecipeResult((RecipeDetailsPresenter) this.receiver, (Bundle) argument);
    }

    @Override
    public final void run() {
        DaoUtilsKt.runTransactionBlock((o0.f_2) this.receiver, (q6.a_2) argument);
    }
}
