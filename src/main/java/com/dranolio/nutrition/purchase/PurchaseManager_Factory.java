/*
 * Supplies PurchaseManager instances built around a StoreBillingClient provider.
 */
package com.dranolio.nutrition.purchase;

import dagger.internal.Factory;

import com.dranolio.domain.payment.StoreBillingClient;

import javax.inject.Provider;

public final class PurchaseManager_Factory implements Factory<PurchaseManager> {
  private final Provider<StoreBillingClient> billingClientProvider;

  public PurchaseManager_Factory(Provider<StoreBillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  /**
   * Fetches a billing client and builds a new manager on every call; keeping one shared manager is
   * left to whatever holds this factory.
   */
  @Override
  public PurchaseManager get() {
    return newInstance(billingClientProvider.get());
  }

  public static PurchaseManager_Factory create(
      Provider<StoreBillingClient> billingClientProvider) {
    return new PurchaseManager_Factory(billingClientProvider);
  }

  /**
   * Builds a manager directly from a client already in hand.
   */
  public static PurchaseManager newInstance(StoreBillingClient billingClient) {
    return new PurchaseManager(billingClient);
  }
}
