/*
 * Top-level @Singleton graph that adds to everything AppGraph declares a set of plus methods, each
 * taking feature module instances and returning a child component for one feature area.
 */
package com.dranolio.nutrition.core.module;

import com.dranolio.nutrition.coach.recipeselector.AddRecipeButtonComponent;
import com.dranolio.nutrition.coach.recipeselector.AddRecipeButtonModule;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorComponent;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorModule;
import com.dranolio.nutrition.cookbook.CookbookComponent;
import com.dranolio.nutrition.cookbook.CookbookModule;
import com.dranolio.nutrition.profile.weighin.WeighInComponent;
import com.dranolio.nutrition.profile.weighin.WeighInModule;
import com.dranolio.nutrition.sharedlogin.dagger.SharedLoginComponent;
import com.dranolio.nutrition.sharedlogin.dagger.SharedLoginModule;
import com.dranolio.nutrition.shoppinglist.common.ShoppingListAddUndoModule;
import com.dranolio.nutrition.updateapp.dagger.AppUpdateComponent;
import com.dranolio.nutrition.updateapp.dagger.AppUpdateModule;

import javax.inject.Singleton;

@Singleton
public interface AppComponent extends AppGraph {

    /**
     * Recipe selector and cookbook also require a ShoppingListAddUndoModule, so callers must
     * construct that module and pass it in alongside the feature module.
     */
    RecipeSelectorComponent plus(RecipeSelectorModule recipeSelectorModule,
            ShoppingListAddUndoModule shoppingListAddUndoModule);

    /**
     * The plus overloads differ only in their parameter types, so any new single-module overload
     * needs a module type not already used here.
     */
    AddRecipeButtonComponent plus(AddRecipeButtonModule addRecipeButtonModule);

    CookbookComponent plus(CookbookModule cookbookModule,
            ShoppingListAddUndoModule shoppingListAddUndoModule);

    WeighInComponent plus(WeighInModule weighInModule);

    SharedLoginComponent plus(SharedLoginModule sharedLoginModule);

    AppUpdateComponent plus(AppUpdateModule appUpdateModule);
}
