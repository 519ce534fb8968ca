package com.dranolio.domain.payment.utils;

import injector.PresenterInjector;

import provider.DependencyProvider;

/**
 * Writes HiddenPurchaseActivity.storeBillingClient directly, so that field must stay non-private
 * and reachable from this package.
 */
public final class HiddenPurchaseActivity_MembersInjector implements PresenterInjector<HiddenPurchaseActivity> {
  private final DependencyProvider<BaseStoreBillingClient> storeBillingClientProvider;

  public HiddenPurchaseActivity_MembersInjector(DependencyProvider<BaseStoreBillingClient> storeBillingClientProvider) {
    this.storeBillingClientProvider = storeBillingClientProvider;
  }

  public static PresenterInjector<HiddenPurchaseActivity> create(DependencyProvider<BaseStoreBillingClient> storeBillingClientProvider) {
    return new HiddenPurchaseActivity_MembersInjector(storeBillingClientProvider);}

  @Override
  public void injectMembers(HiddenPurchaseActivity instance) {
    // The provider is asked again on each injection, so injecting twice may swap in a different
    // client.
    injectStoreBillingClient(instance, storeBillingClientProvider.get());
  }

  public static void injectStoreBillingClient(HiddenPurchaseActivity instance, BaseStoreBillingClient storeBillingClient) {
    instance.storeBillingClient = storeBillingClient;
  }
}
