/*
 * Obtains SharedLoginRequests from ApplicationModule, passing a Context and a Gson taken from
 * providers. get() resolves both providers and calls the static provideSharedLoginRequests, which
 * invokes the module and fails on a null result. The class keeps only the module and the two
 * providers.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.feature.sharedlogin.SharedLoginRequests;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedLoginRequestsFactory implements Factory<SharedLoginRequests> {
  private final ApplicationModule module;

  /**
   * Read on every get() call, never during construction.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved after the context provider on each get(), because arguments are evaluated left to
   * right.
   */
  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideSharedLoginRequestsFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ApplicationModule_ProvideSharedLoginRequestsFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideSharedLoginRequestsFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Argument order must match the module method: context first, then gson. The module's result
   * goes through Preconditions.checkNotNullFromProvides and is returned unchanged.
   */
  public static SharedLoginRequests provideSharedLoginRequests(ApplicationModule instance,
      Context context, Gson gson) {
    SharedLoginRequests requests = instance.provideSharedLoginRequests(context, gson);
    Preconditions.checkNotNullFromProvides(requests);
    return requests;
  }

  @Override
  public SharedLoginRequests get() {
    // Each call asks both providers anew and runs the module again. Whether the same Context or
    // Gson object comes back depends on those providers, not on this class.
    return provideSharedLoginRequests(module, contextProvider.get(), gsonProvider.get());
  }
}
