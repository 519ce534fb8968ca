/*
 * Builds BillingClientAppLifecycleDelegate objects for Dagger: get asks the held provider for a
 * BillingClientConnectorImpl and hands it to newInstance, which calls the delegate's constructor.
 * create wraps a provider in a new factory.
 */
package com.dranolio.domain.payment;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class BillingClientAppLifecycleDelegate_Factory
    implements Factory<BillingClientAppLifecycleDelegate> {
  /**
   * Read on every get call, so whether delegates share one connector is decided by how this
   * provider is scoped.
   */
  private final Provider<BillingClientConnectorImpl> billingClientConnectorProvider;

  public BillingClientAppLifecycleDelegate_Factory(
      Provider<BillingClientConnectorImpl> billingClientConnectorProvider) {
    this.billingClientConnectorProvider = billingClientConnectorProvider;
  }

  @Override
  public BillingClientAppLifecycleDelegate get() {
    return newInstance(billingClientConnectorProvider.get());
  }

  public static BillingClientAppLifecycleDelegate_Factory create(
      Provider<BillingClientConnectorImpl> billingClientConnectorProvider) {
    return new BillingClientAppLifecycleDelegate_Factory(billingClientConnectorProvider);
  }

  public static BillingClientAppLifecycleDelegate newInstance(
      BillingClientConnectorImpl billingClientConnector) {
    return new BillingClientAppLifecycleDelegate(billingClientConnector);
  }
}
