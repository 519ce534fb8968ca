/*
 * Defines the view, presenter and model contracts for adding one recipe to the shopping list;
 * ShoppingListAddUndoModel implements the model and AddToShoppingListPresenter the presenter.
 */
package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;

import rx.Observable;
import rx.Single;

public interface AddToShoppingListMvp {

    interface View {

        void showLoading();

        void hideLoading();

        void setEnabled(boolean enabled);
    }

    interface Presenter {

        void init();

        void dispose();

        void setRecipe(ShoppingListRecipesInput recipe);

        void onAddToShoppingListClicked();
    }

    interface Model {

        Single<ShoppingListOutput> addToShoppingList(ShoppingListRecipesInput recipe);

        /**
         * In ShoppingListAddUndoModel this replays the latest busy flag, starting at false, to
         * each new subscriber.
         */
        Observable<Boolean> requestsOngoing();

        boolean isRequestActiveForId(int recipeId);
    }
}
