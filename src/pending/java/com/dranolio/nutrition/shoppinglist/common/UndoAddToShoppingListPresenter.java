package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import java.util.List;

import rx.x_2;

import t8.b_2;
import t8.c_2;

public class UndoAddToShoppingListPresenter implements UndoAddToShoppingListMvp.Presenter {

    private b_2 subscriptions = new b_2();

    private final UndoAddToShoppingListMvp.View view;
    private final UndoAddToShoppingListMvp.Model model;

    public UndoAddToShoppingListPresenter(UndoAddToShoppingListMvp.View view,
            UndoAddToShoppingListMvp.Model model) {
        this.view = view;
        this.model = model;

        // The subscription starts during construction, so the view must already accept
        // showUndoMessage calls.
        init();
    }

    /**
     * view and model are assigned before this runs because it uses both.
     */
    private void init() {
        x_2 subscription = model.recipesAdded()
                .b(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .l(view::showUndoMessage, Rx1OnErrorHelper.logAndIgnoreAction());
        subscriptions.a(subscription);
    }

    @Override
    public void dispose() {
        // Stops undo messages and any undo request still held.
        subscriptions.b();
    }

    @Override
    public void onUndoClicked(List<Integer> addedRecipes) {
        c_2 subscription = model.undoAddToShoppingList(addedRecipes)
                .c(Rx1SchedulerUtil.applyMainAndIoSchedulersCompletable())
                .j(i8.c_2.a(), Rx1OnErrorHelper.logAndIgnoreAction());
        subscriptions.a(subscription);
    }
}
