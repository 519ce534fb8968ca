/*
 * Backs both the add and undo contracts with one state: a replaying busy flag, a stream of recipe
 * ids the server reports as added, and the id of the add in flight. An add subscription sets the
 * id and flag, publishes the response's added ids, and resets both when it ends or is dropped; an
 * undo deletes the given ids and toggles only the flag.
 */
package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ShoppingListAddUndoModel implements AddToShoppingListMvp.Model, UndoAddToShoppingListMvp.Model {

    private final ShoppingListDataManager shoppingListDataManager;
    /**
     * PublishSubject delivers added ids only to subscribers present at emission; nothing is
     * replayed.
     */
    private final PublishSubject<List<Integer>> addedRecipesSubject = PublishSubject.create();
    private final BehaviorSubject<Boolean> requestsOngoingSubject = BehaviorSubject
            .create(false);
    /**
     * -1 means no add in flight; volatile so a read on another thread sees the latest write.
     */
    private volatile int activeRequestId = -1;

    public ShoppingListAddUndoModel(ShoppingListDataManager shoppingListDataManager) {
        this.shoppingListDataManager = shoppingListDataManager;
    }

    @Override
    public Single<ShoppingListOutput> addToShoppingList(ShoppingListRecipesInput recipe) {
        return shoppingListDataManager.postRecipe(new ShoppingListRecipesInput[]{recipe})
                .doOnSubscribe(() -> {
                    activeRequestId = recipe.recipeId();
                    requestsOngoingSubject.onNext(true);
                })
                .doOnNext(this::recordAddedRecipes)
                .doOnTerminate(this::markAddFinished)
                .doOnUnsubscribe(this::markAddFinished)
                .toSingle();
    }

    private void recordAddedRecipes(ShoppingListOutput response) {
        addedRecipesSubject.onNext(response.added());
    }

    /**
     * Runs on termination and again on unsubscribe, so it may run twice per request and must stay
     * idempotent.
     */
    private void markAddFinished() {
        activeRequestId = -1;
        requestsOngoingSubject.onNext(false);
    }

    @Override
    public Observable<List<Integer>> recipesAdded() {
        return addedRecipesSubject.asObservable();
    }

    @Override
    public Observable<Boolean> requestsOngoing() {
        return requestsOngoingSubject.asObservable();
    }

    /**
     * Only one id is tracked: overlapping adds overwrite it, and the first to finish resets it to
     * -1.
     */
    @Override
    public boolean isRequestActiveForId(int recipeId) {
        return recipeId == activeRequestId;
    }

    @Override
    public Completable undoAddToShoppingList(List<Integer> recipesIds) {
        return shoppingListDataManager.deleteRecipes(recipesIds)
                .doOnSubscribe(this::markUndoStarted)
                .doOnTerminate(() -> requestsOngoingSubject.onNext(false))
                .toCompletable();
    }

    private void markUndoStarted() {
        requestsOngoingSubject.onNext(true);
    }
}
