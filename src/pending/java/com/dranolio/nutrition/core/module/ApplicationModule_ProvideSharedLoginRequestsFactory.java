package com.dranolio.nutrition.core.module;

import android.content.Context;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.feature.sharedlogin.SharedLoginRequests;
import com.google.gson.Gson;

import g6.a_2;

/**
 * Supplies SharedLoginRequests from the module, which needs a Context and a Gson instance.
 */
public final class ApplicationModule_ProvideSharedLoginRequestsFactory implements b_2<SharedLoginRequests> {
  private final ApplicationModule module;

  private final a_2<Context> contextProvider;

  private final a_2<Gson> gsonProvider;

  public ApplicationModule_ProvideSharedLoginRequestsFactory(ApplicationModule module,
      a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApplicationModule_ProvideSharedLoginRequestsFactory create(
      ApplicationModule module, a_2<Context> contextProvider,
      a_2<Gson> gsonProvider) {
    return new ApplicationModule_ProvideSharedLoginRequestsFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Argument order must match the module method: context first, then gson. The module's result
   * goes through g_2.d and is returned unchanged.
   */
  public static SharedLoginRequests provideSharedLoginRequests(ApplicationModule instance,
      Context context, Gson gson) {
    SharedLoginRequests requests = instance.provideSharedLoginRequests(context, gson);
    g_2.d(requests);
    return requests;
  }

  @Override
  public SharedLoginRequests get() {
    // Context and Gson are fetched from their fields on every get().
    return provideSharedLoginRequests(module, contextProvider.get(), gsonProvider.get());
  }
}
