/*
 * Supplies PurchaseDataManager instances for dependency injection. get() asks the stored provider
 * for a PurchaseRestController on every call and hands it to newInstance, which calls the
 * constructor; create and newInstance let callers do either step on their own.
 */
package com.dranolio.nutrition.purchase.webservice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseDataManager_Factory implements Factory<PurchaseDataManager> {
    private final Provider<PurchaseRestController> purchaseRestControllerProvider;

    public PurchaseDataManager_Factory(Provider<PurchaseRestController> dependencyProvider) {
        this.purchaseRestControllerProvider = dependencyProvider;
    }

    public static PurchaseDataManager_Factory create(Provider<PurchaseRestController> dependencyProvider) {
        return new PurchaseDataManager_Factory(dependencyProvider);
    }

    public static PurchaseDataManager newInstance(PurchaseRestController purchaseRestController) {
        return new PurchaseDataManager(purchaseRestController);
    }

    @Override
    public PurchaseDataManager get() {
        return newInstance(this.purchaseRestControllerProvider.get());
    }
}
