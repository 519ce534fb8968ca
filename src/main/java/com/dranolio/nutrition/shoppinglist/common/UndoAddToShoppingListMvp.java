/*
 * Defines the contracts for undoing an add: the model streams added recipe ids and deletes them,
 * and the view offers an undo message.
 */
package com.dranolio.nutrition.shoppinglist.common;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface UndoAddToShoppingListMvp {

    interface View {

        void showUndoMessage(List<Integer> addedRecipes);
    }

    interface Presenter {

        void dispose();

        void onUndoClicked(List<Integer> addedRecipes);
    }

    interface Model {

        Observable<List<Integer>> recipesAdded();

        Completable undoAddToShoppingList(List<Integer> addedRecipes);
    }
}
