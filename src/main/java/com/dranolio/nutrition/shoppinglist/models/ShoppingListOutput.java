/*
 * A snapshot of the shopping list, holding its recipes, ingredients, the added() ids and a
 * finished flag, read and written as JSON through the AutoValue Gson adapter. Both create
 * overloads pass null for one generated constructor argument. EMPTY and FINISHED are shared empty
 * lists that differ only in that flag.
 */
package com.dranolio.nutrition.shoppinglist.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ShoppingListOutput {
    public abstract List<ShoppingListRecipe> recipes();

    public abstract List<ShoppingListIngredient> ingredients();

    public abstract List<Integer> added();

    public abstract boolean finished();

    public static TypeAdapter<ShoppingListOutput> typeAdapter(Gson gson) {
        return new AutoValue_ShoppingListOutput.GsonTypeAdapter(gson);
    }

    public static ShoppingListOutput create(List<ShoppingListRecipe> recipes, List<ShoppingListIngredient> ingredients) {
        return ShoppingListOutput.create(recipes, ingredients, false);
    }

    public static ShoppingListOutput create(List<ShoppingListRecipe> recipes, List<ShoppingListIngredient> ingredients, boolean finished) {
        return new AutoValue_ShoppingListOutput(null, recipes, ingredients, finished);
    }

    /**
     * Stops at the first unchecked ingredient; an empty ingredient list gives true, so
     * EMPTY.allChecked() is true.
     */
    public boolean allChecked() {
        for (ShoppingListIngredient item : ingredients()) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * These depend only on create and the generated constructor, so their place after the methods
     * does not affect static initialisation.
     */
    public static final ShoppingListOutput EMPTY = create(Collections.emptyList(), Collections.emptyList());
    public static final ShoppingListOutput FINISHED = create(Collections.emptyList(), Collections.emptyList(), true);
}
