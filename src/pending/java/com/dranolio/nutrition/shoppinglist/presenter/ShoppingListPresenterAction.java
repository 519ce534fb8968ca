package com.dranolio.nutrition.shoppinglist.presenter;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;

import rx.functions.Action1;

/**
 * Routes one Rx result to a ShoppingListPresenter handler chosen by index. With index 0 the value
 * is cast to ShoppingListOutput and passed to onShoppingListLoaded. Any other index casts it to
 * Throwable for onLocalListUpdateFailed, so the index must match the kind of value emitted or the
 * cast throws ClassCastException.
 */
public final class ShoppingListPresenterAction implements Action1 {
    public final ShoppingListPresenter presenter;
    public final int index;

    public ShoppingListPresenterAction(ShoppingListPresenter shoppingListPresenter, int i) {
        this.index = i;
        this.presenter = shoppingListPresenter;
    }

    @Override
    public final void call(Object obj) {
        switch (this.index) {
            case 0:
                ShoppingListOutput shoppingListOutput = (ShoppingListOutput) obj;
                ShoppingListPresenter.onShoppingListLoaded(this.presenter, shoppingListOutput);
                return;
            default:
                Throwable throwable = (Throwable) obj;
                ShoppingListPresenter.onLocalListUpdateFailed(this.presenter, throwable);
                return;
        }
    }
}
