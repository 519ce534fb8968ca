/*
 * Adapts an RxJava 1 Action1 callback into a call to
 * ShoppingListRecipeAdapter.handleDeleteSuccess, forwarding the adapter, position, recipe and
 * three lists captured at construction together with the emitted value.
 */
package com.dranolio.nutrition.shoppinglist;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipe;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Callback that hands the captured recipe state back to the adapter once the request completes.
 */
public final class ShoppingListRecipeAddAction implements Action1 {
    public final ShoppingListRecipeAdapter adapter;

    public final int position;

    public final ShoppingListRecipe recipe;

    public final ArrayList recipes;

    public final List items;

    public final List extras;

    /**
     * The last ArrayList argument becomes extras; all lists are stored by reference, so later
     * changes to them show when call runs.
     */
    public ShoppingListRecipeAddAction(ShoppingListRecipeAdapter shoppinglistrecipeadapter, int i, ShoppingListRecipe shoppinglistrecipe, ArrayList arraylist, List list, ArrayList arraylist1) {
        adapter = shoppinglistrecipeadapter;
        position = i;
        recipe = shoppinglistrecipe;
        recipes = arraylist;
        items = list;
        extras = arraylist1;
    }

    @Override
    public final void call(Object obj) {
        // The cast needs the emitted value to be null or a Void, otherwise it throws
        // ClassCastException.
        ShoppingListRecipeAdapter.handleDeleteSuccess(adapter, position, recipe, recipes, items, extras, (Void)obj);
    }
}
