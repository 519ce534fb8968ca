/*
 * Builds AddToShoppingListPresenter instances for a given view, checking the providers at
 * construction and the model, view and tracking values at each create call; a null throws
 * NullPointerException naming the argument's index.
 */
package com.dranolio.nutrition.shoppinglist.common;

import com.dranolio.core.tracking.DranolioTracking;

import javax.inject.Provider;

public final class AddToShoppingListPresenterFactory {

    private final Provider<AddToShoppingListMvp.Model> modelProvider;

    private final Provider<DranolioTracking> trackingProvider;

    public AddToShoppingListPresenterFactory(
            Provider<AddToShoppingListMvp.Model> modelProvider,
            Provider<DranolioTracking> trackingProvider) {
        this.modelProvider = checkNotNull(modelProvider, 1);
        this.trackingProvider = checkNotNull(trackingProvider, 2);
    }

    /**
     * Each call asks both providers again and returns a new presenter; whether the model is shared
     * depends on how the provider is scoped.
     */
    public AddToShoppingListPresenter create(AddToShoppingListMvp.View view) {
        return new AddToShoppingListPresenter(
                checkNotNull(modelProvider.get(), 1),
                checkNotNull(view, 2),
                checkNotNull(trackingProvider.get(), 3));
    }

    private static <T> T checkNotNull(T reference, int argumentIndex) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument "
                            + "index: "
                            + argumentIndex);
        }
        return reference;
    }
}
