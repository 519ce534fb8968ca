package com.dranolio.nutrition.shoppinglist.common;

import b5.b_2;

import com.dranolio.core.tracking.DranolioTracking;

import g6.a_2;

/**
 * Supplies AddToShoppingListPresenterFactory instances from the two providers given at creation.
 */
public final class AddToShoppingListPresenterFactory_Factory
        implements b_2<AddToShoppingListPresenterFactory> {
    private final a_2<AddToShoppingListMvp.Model> modelProvider;

    private final a_2<DranolioTracking> trackingProvider;

    public AddToShoppingListPresenterFactory_Factory(
            a_2<AddToShoppingListMvp.Model> modelProvider,
            a_2<DranolioTracking> trackingProvider) {
        // Providers are stored without a null check; the factory constructor rejects null ones
        // when get runs.
        this.modelProvider = modelProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public AddToShoppingListPresenterFactory get() {
        // Each call builds a new factory, so no instance is shared between callers.
        return newInstance(modelProvider, trackingProvider);
    }

    public static AddToShoppingListPresenterFactory_Factory create(
            a_2<AddToShoppingListMvp.Model> modelProvider,
            a_2<DranolioTracking> trackingProvider) {
        return new AddToShoppingListPresenterFactory_Factory(modelProvider, trackingProvider);
    }

    /**
     * Builds a factory directly without keeping the providers in an outer factory instance.
     */
    public static AddToShoppingListPresenterFactory newInstance(
            a_2<AddToShoppingListMvp.Model> modelProvider,
            a_2<DranolioTracking> trackingProvider) {
        return new AddToShoppingListPresenterFactory(modelProvider, trackingProvider);
    }
}
