/*
 * Fills HiddenPurchaseActivity's storeBillingClient field for Dagger: injectMembers takes a
 * BaseStoreBillingClient from the held provider and passes it to the static
 * injectStoreBillingClient, which assigns the field.
 */
package com.dranolio.domain.payment.utils;

import dagger.MembersInjector;
import javax.inject.Provider;
public final class HiddenPurchaseActivity_MembersInjector implements MembersInjector<HiddenPurchaseActivity> {
  private final Provider<BaseStoreBillingClient> storeBillingClientProvider;

  public HiddenPurchaseActivity_MembersInjector(Provider<BaseStoreBillingClient> storeBillingClientProvider) {
    this.storeBillingClientProvider = storeBillingClientProvider;
  }

  public static MembersInjector<HiddenPurchaseActivity> create(Provider<BaseStoreBillingClient> storeBillingClientProvider) {
    return new HiddenPurchaseActivity_MembersInjector(storeBillingClientProvider);}

  @Override
  public void injectMembers(HiddenPurchaseActivity instance) {
    injectStoreBillingClient(instance, storeBillingClientProvider.get());
  }

  /**
   * A plain field write, so the field cannot be private; callers may also use it to set a client
   * without any provider.
   */
  public static void injectStoreBillingClient(HiddenPurchaseActivity instance, BaseStoreBillingClient storeBillingClient) {
    instance.storeBillingClient = storeBillingClient;
  }
}
