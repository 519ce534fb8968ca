package com.dranolio.nutrition.purchase;

import factory.Factory;

import com.dranolio.domain.payment.StoreBillingClient;

import inject.DependencyProvider;

/**
 * Builds a PurchaseManager from the billing client; this factory caches nothing, so each get()
 * returns a new instance.
 */
public final class PurchaseManager_Factory implements Factory<PurchaseManager> {
  private final DependencyProvider<StoreBillingClient> billingClientProvider;

  public PurchaseManager_Factory(DependencyProvider<StoreBillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public PurchaseManager get() {
    return newInstance(billingClientProvider.get());
  }

  public static PurchaseManager_Factory create(
      DependencyProvider<StoreBillingClient> billingClientProvider) {
    return new PurchaseManager_Factory(billingClientProvider);
  }

  public static PurchaseManager newInstance(StoreBillingClient billingClient) {
    return new PurchaseManager(billingClient);
  }
}
