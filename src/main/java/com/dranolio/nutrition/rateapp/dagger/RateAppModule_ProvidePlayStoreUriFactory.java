/*
 * Adapts RateAppModule.providePlayStoreUri to Dagger's Factory interface. Each get() takes a
 * Context from the held provider and passes it to the static method, which null-checks the Uri.
 * Nothing is cached, so every get() reads the resource again and parses a fresh Uri.
 */
package com.dranolio.nutrition.rateapp.dagger;

import android.content.Context;
import android.net.Uri;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppModule_ProvidePlayStoreUriFactory implements Factory<Uri> {
  private final RateAppModule module;

  private final Provider<Context> contextProvider;

  public RateAppModule_ProvidePlayStoreUriFactory(RateAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Uri get() {
    // The Context is fetched at call time rather than at construction, so the factory can be built
    // before any Context exists.
    return providePlayStoreUri(module, contextProvider.get());
  }

  public static RateAppModule_ProvidePlayStoreUriFactory create(RateAppModule module, Provider<Context> contextProvider) {
    return new RateAppModule_ProvidePlayStoreUriFactory(module, contextProvider);
  }

  /**
   * Static entry point. The parsed Uri goes to Preconditions.checkNotNull with the rule message before it is returned.
   */
  public static Uri providePlayStoreUri(RateAppModule instance, Context context) {
    Uri playStoreUri = instance.providePlayStoreUri(context);
    Preconditions.checkNotNull(playStoreUri, "Cannot return null from a non-@Nullable @Provides method");
    return playStoreUri;
  }
}
