package com.dranolio.feature.sharedlogin.contentprovider;

import com.google.gson.Gson;

import injector.PresenterInjector;

import provider.DependencyProvider;

/**
 * Sets SharedLoginProvider.gson directly, so that field must remain package-visible and
 * non-private.
 */
public final class SharedLoginProvider_MembersInjector implements PresenterInjector<SharedLoginProvider> {
  private final DependencyProvider<Gson> gsonProvider;

  public SharedLoginProvider_MembersInjector(DependencyProvider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static PresenterInjector<SharedLoginProvider> create(DependencyProvider<Gson> gsonProvider) {
    return new SharedLoginProvider_MembersInjector(gsonProvider);}

  @Override
  public void injectMembers(SharedLoginProvider instance) {
    // Asks the provider for a Gson on each injection.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(SharedLoginProvider instance, Gson gson) {
    instance.gson = gson;
  }
}
