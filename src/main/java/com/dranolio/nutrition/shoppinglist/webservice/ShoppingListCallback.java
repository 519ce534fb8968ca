/*
 * Carries one rx result back to ShoppingListDataManager together with the target manager and the
 * waiting subscriber, choosing the success or failure handler by kind.
 */
package com.dranolio.nutrition.shoppinglist.webservice;

import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;

import rx.Subscriber;

/**
 * Result callback of the shopping-list requests. Kind 0: a posted recipe succeeded; any other
 * kind: the request failed.
 */
public final class ShoppingListCallback implements rx.functions.Action1 {
    private final ShoppingListDataManager target;
    private final Subscriber subscriber;
    private final int kind;

    public ShoppingListCallback(ShoppingListDataManager target, Subscriber subscriber, int kind) {
        this.target = target;
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void call(Object result) {
        // The result is cast to the type that kind implies, so an instance registered for the
        // wrong outcome throws ClassCastException.
        switch (this.kind) {
            case 0:
                ShoppingListDataManager.postRecipeSucceeded(this.target, this.subscriber, (ShoppingListOutput) result);
                return;
            default:
                ShoppingListDataManager.requestFailed(this.target, this.subscriber, (Throwable) result);
        }
    }
}
