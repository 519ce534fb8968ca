/*
 * Dagger factory that makes a GoogleBillingClient from a Context supplied by the held provider;
 * get and the static newInstance end in the same constructor call.
 */
package com.dranolio.domain.payment.utils;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class GoogleBillingClient_Factory implements Factory<GoogleBillingClient> {
  private final Provider<Context> contextProvider;

  public GoogleBillingClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleBillingClient get() {
    // A new client is built on every call; only the Context comes from the provider.
    return newInstance(contextProvider.get());
  }

  public static GoogleBillingClient_Factory create(Provider<Context> contextProvider) {
    return new GoogleBillingClient_Factory(contextProvider);
  }

  public static GoogleBillingClient newInstance(Context context) {
    return new GoogleBillingClient(context);
  }
}
