package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import java.util.List;

import rx.e_2;
import rx.p_2;
import rx.t;

import s8.b_2;
import s8.c_2;

/**
 * One instance backs both the add and the undo interfaces, so both share the ongoing-request
 * state.
 */
public class ShoppingListAddUndoModel implements AddToShoppingListMvp.Model, UndoAddToShoppingListMvp.Model {

    private final ShoppingListDataManager shoppingListDataManager;
    private final c_2<List<Integer>> addedRecipesSubject = c_2.v();
    private final b_2<Boolean> requestsOngoingSubject = b_2
            .w(false);
    /**
     * -1 marks no active add, so isRequestActiveForId(-1) is true whenever nothing is running.
     */
    private int activeRequestId = -1;

    public ShoppingListAddUndoModel(ShoppingListDataManager shoppingListDataManager) {
        this.shoppingListDataManager = shoppingListDataManager;
    }

    @Override
    public t<ShoppingListOutput> addToShoppingList(ShoppingListRecipesInput recipe) {
        return shoppingListDataManager.postRecipe(new ShoppingListRecipesInput[]{recipe})
                .e(() -> {
                    // Only one id is held; a later add replaces it, and whichever add finishes
                    // first resets it to -1.
                    activeRequestId = recipe.recipeId();
                    requestsOngoingSubject.onNext(true);
                })
                .d(this::recordAddedRecipes)
                .f(this::markAddFinished)
                .q();
    }

    private void recordAddedRecipes(ShoppingListOutput response) {
        // Each successful add publishes the added recipe ids to the undo side.
        addedRecipesSubject.onNext(response.added());
    }

    private void markAddFinished() {
        // Runs when an add finishes, clearing the active id before the false value reaches
        // listeners.
        activeRequestId = -1;
        requestsOngoingSubject.onNext(false);
    }

    @Override
    public p_2<List<Integer>> recipesAdded() {
        return addedRecipesSubject.a();
    }

    @Override
    public p_2<Boolean> requestsOngoing() {
        return requestsOngoingSubject.a();
    }

    @Override
    public boolean isRequestActiveForId(int recipeId) {
        return recipeId == activeRequestId;
    }

    @Override
    public e_2 undoAddToShoppingList(List<Integer> recipesIds) {
        // Undo flips the ongoing flag but never touches activeRequestId.
        return shoppingListDataManager.deleteRecipes(recipesIds)
                .e(this::markUndoStarted)
                .f(() -> requestsOngoingSubject.onNext(false))
                .p();
    }

    private void markUndoStarted() {
        requestsOngoingSubject.onNext(true);
    }
}
