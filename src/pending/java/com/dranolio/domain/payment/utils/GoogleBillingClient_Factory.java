package com.dranolio.domain.payment.utils;

import android.content.Context;

import factory.Factory;

import provider.DependencyProvider;

/**
 * Builds a new GoogleBillingClient on every get() from the provider's Context. Nothing is cached,
 * so repeated calls give separate clients.
 */
public final class GoogleBillingClient_Factory implements Factory<GoogleBillingClient> {
  private final DependencyProvider<Context> contextProvider;

  public GoogleBillingClient_Factory(DependencyProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleBillingClient get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleBillingClient_Factory create(DependencyProvider<Context> contextProvider) {
    return new GoogleBillingClient_Factory(contextProvider);
  }

  public static GoogleBillingClient newInstance(Context context) {
    return new GoogleBillingClient(context);
  }
}
