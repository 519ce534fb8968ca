/*
 * Supplies BillingClientConnectorImpl objects for Dagger by taking a BaseStoreBillingClient from
 * the held provider on each get and passing it to newInstance, which calls the constructor.
 */
package com.dranolio.domain.payment;

import dagger.internal.Factory;
import com.dranolio.domain.payment.utils.BaseStoreBillingClient;

import javax.inject.Provider;
public final class BillingClientConnectorImpl_Factory
    implements Factory<BillingClientConnectorImpl> {
  private final Provider<BaseStoreBillingClient> billingClientProvider;

  public BillingClientConnectorImpl_Factory(
      Provider<BaseStoreBillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public BillingClientConnectorImpl get() {
    return newInstance(billingClientProvider.get());
  }

  public static BillingClientConnectorImpl_Factory create(
      Provider<BaseStoreBillingClient> billingClientProvider) {
    return new BillingClientConnectorImpl_Factory(billingClientProvider);
  }

  /**
   * Static path for callers that already hold a billing client; get routes through it too, so
   * construction happens in one place.
   */
  public static BillingClientConnectorImpl newInstance(BaseStoreBillingClient billingClient) {
    return new BillingClientConnectorImpl(billingClient);
  }
}
