/*
 * Connects the undo model to its view: the constructor subscribes to added-recipe ids and shows an
 * undo message for each list, and an undo click deletes those ids, with errors going to the
 * log-and-ignore handler. Both subscriptions share a CompositeSubscription that dispose clears.
 */
package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import java.util.List;

import rx.Subscription;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.MultipleAssignmentSubscription;

public class UndoAddToShoppingListPresenter implements UndoAddToShoppingListMvp.Presenter {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    private final UndoAddToShoppingListMvp.View view;
    private final UndoAddToShoppingListMvp.Model model;

    public UndoAddToShoppingListPresenter(UndoAddToShoppingListMvp.View view,
            UndoAddToShoppingListMvp.Model model) {
        this.view = view;
        this.model = model;

        // init runs only here, so after dispose the presenter no longer receives added ids, while
        // onUndoClicked still works.
        init();
    }

    private void init() {
        Subscription subscription = model.recipesAdded()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(view::showUndoMessage, Rx1OnErrorHelper.logAndIgnoreAction());
        subscriptions.add(subscription);
    }

    @Override
    public void dispose() {
        subscriptions.clear();
    }

    @Override
    public void onUndoClicked(List<Integer> addedRecipes) {
        rx.Subscription subscription = model.undoAddToShoppingList(addedRecipes)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulersCompletable())
                .subscribe(rx.functions.Actions.empty(), Rx1OnErrorHelper.logAndIgnoreAction());
        subscriptions.add(subscription);
    }
}
