package com.dranolio.nutrition.purchase.webservice;

import b5.b_2;

import g6.a_2;

/**
 * Nothing is cached: every get call fetches the controller from the provider and builds a new
 * PurchaseDataManager.
 */
public final class PurchaseDataManager_Factory implements b_2<PurchaseDataManager> {
    private final a_2<PurchaseRestController> purchaseRestControllerProvider;

    public PurchaseDataManager_Factory(a_2<PurchaseRestController> dependencyProvider) {
        this.purchaseRestControllerProvider = dependencyProvider;
    }

    public static PurchaseDataManager_Factory create(a_2<PurchaseRestController> dependencyProvider) {
        return new PurchaseDataManager_Factory(dependencyProvider);
    }

    /**
     * Builds an instance directly from a controller, without going through a provider.
     */
    public static PurchaseDataManager newInstance(PurchaseRestController purchaseRestController) {
        return new PurchaseDataManager(purchaseRestController);
    }

    @Override
    public PurchaseDataManager get() {
        return newInstance(this.purchaseRestControllerProvider.get());
    }
}
