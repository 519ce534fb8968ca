/*
 * Dagger Factory that supplies AddToShoppingListPresenterFactory, passing the model and tracking
 * providers themselves rather than their values, so those are resolved only when create(view) runs
 * on the result.
 */
package com.dranolio.nutrition.shoppinglist.common;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracking;

import javax.inject.Provider;

public final class AddToShoppingListPresenterFactory_Factory
        implements Factory<AddToShoppingListPresenterFactory> {
    private final Provider<AddToShoppingListMvp.Model> modelProvider;

    private final Provider<DranolioTracking> trackingProvider;

    public AddToShoppingListPresenterFactory_Factory(
            Provider<AddToShoppingListMvp.Model> modelProvider,
            Provider<DranolioTracking> trackingProvider) {
        this.modelProvider = modelProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public AddToShoppingListPresenterFactory get() {
        return newInstance(modelProvider, trackingProvider);
    }

    public static AddToShoppingListPresenterFactory_Factory create(
            Provider<AddToShoppingListMvp.Model> modelProvider,
            Provider<DranolioTracking> trackingProvider) {
        return new AddToShoppingListPresenterFactory_Factory(modelProvider, trackingProvider);
    }

    /**
     * Static path that builds the factory without a Factory instance; the constructor it calls
     * rejects null providers.
     */
    public static AddToShoppingListPresenterFactory newInstance(
            Provider<AddToShoppingListMvp.Model> modelProvider,
            Provider<DranolioTracking> trackingProvider) {
        return new AddToShoppingListPresenterFactory(modelProvider, trackingProvider);
    }
}
