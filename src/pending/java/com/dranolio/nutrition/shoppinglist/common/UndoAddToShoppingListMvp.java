package com.dranolio.nutrition.shoppinglist.common;

import java.util.List;

import rx.e_2;
import rx.p_2;

public interface UndoAddToShoppingListMvp {

    interface View {

        void showUndoMessage(List<Integer> addedRecipes);
    }

    interface Presenter {

        void dispose();

        void onUndoClicked(List<Integer> addedRecipes);
    }

    interface Model {

        /**
         * Emits the recipe ids added by each successful add.
         */
        p_2<List<Integer>> recipesAdded();

        /**
         * The ids are passed directly to the delete request.
         */
        e_2 undoAddToShoppingList(List<Integer> addedRecipes);
    }
}
