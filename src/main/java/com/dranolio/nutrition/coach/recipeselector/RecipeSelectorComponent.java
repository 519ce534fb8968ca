/*
 * Dagger subcomponent scoped per activity that injects the recipe selector activity using its own
 * module and the shopping list add-undo module.
 */
package com.dranolio.nutrition.coach.recipeselector;

import com.dranolio.core.arch.dagger.PerActivity;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {
        RecipeSelectorModule.class,
        ShoppingListAddUndoModule.class
})
public interface RecipeSelectorComponent {
    void inject(RecipeSelectorActivity recipeSelectorActivity);
}
