package com.dranolio.domain.payment;

import factory.Factory;

import com.dranolio.domain.payment.utils.BaseStoreBillingClient;

import provider.DependencyProvider;

/**
 * Each get() builds a new connector around whatever BaseStoreBillingClient the provider returns.
 * Sharing a client depends on the provider's scope.
 */
public final class BillingClientConnectorImpl_Factory
    implements Factory<BillingClientConnectorImpl> {
  private final DependencyProvider<BaseStoreBillingClient> billingClientProvider;

  public BillingClientConnectorImpl_Factory(
      DependencyProvider<BaseStoreBillingClient> billingClientProvider) {
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public BillingClientConnectorImpl get() {
    return newInstance(billingClientProvider.get());
  }

  public static BillingClientConnectorImpl_Factory create(
      DependencyProvider<BaseStoreBillingClient> billingClientProvider) {
    return new BillingClientConnectorImpl_Factory(billingClientProvider);
  }

  /**
   * Lets a caller that already holds a client build the connector without a provider.
   */
  public static BillingClientConnectorImpl newInstance(BaseStoreBillingClient billingClient) {
    return new BillingClientConnectorImpl(billingClient);
  }
}
