/*
 * Dagger-style module that binds one ShoppingListAddUndoModel to both the add and undo model
 * interfaces, so they share its busy flag and added-ids stream, and builds the undo presenter
 * around the view passed in.
 */
package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.core.arch.dagger.PerActivity;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

public class ShoppingListAddUndoModule {

    private final UndoAddToShoppingListMvp.View undoSlView;

    public ShoppingListAddUndoModule(UndoAddToShoppingListMvp.View view) {
        this.undoSlView = view;
    }

    @PerActivity
    public ShoppingListAddUndoModel provideModel(ShoppingListDataManager shoppingListDataManager) {
        return new ShoppingListAddUndoModel(shoppingListDataManager);
    }

    @PerActivity
    public AddToShoppingListMvp.Model provideAddSlModel(ShoppingListAddUndoModel model) {
        return model;
    }

    @PerActivity
    public UndoAddToShoppingListMvp.Model provideUndoSlModel(ShoppingListAddUndoModel model) {
        return model;
    }

    /**
     * Each call builds a new presenter, which subscribes to recipesAdded at once.
     */
    @PerActivity
    public UndoAddToShoppingListMvp.Presenter provideUndoSlPresenter(
            UndoAddToShoppingListMvp.Model model) {
        return new UndoAddToShoppingListPresenter(undoSlView, model);
    }
}
