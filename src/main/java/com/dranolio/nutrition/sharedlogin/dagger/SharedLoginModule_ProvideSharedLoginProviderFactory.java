/*
 * Supplies the SharedLoginProvider from SharedLoginModule as a Dagger Factory. get delegates to
 * the static provideSharedLoginProvider, which calls the module's method anew each time, so no
 * instance is cached here.
 */
package com.dranolio.nutrition.sharedlogin.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.feature.sharedlogin.contentprovider.SharedLoginProvider;

public final class SharedLoginModule_ProvideSharedLoginProviderFactory implements Factory<SharedLoginProvider> {
  private final SharedLoginModule module;

  public SharedLoginModule_ProvideSharedLoginProviderFactory(SharedLoginModule module) {
    this.module = module;
  }

  @Override
  public SharedLoginProvider get() {
    return provideSharedLoginProvider(module);
  }

  public static SharedLoginModule_ProvideSharedLoginProviderFactory create(
      SharedLoginModule module) {
    return new SharedLoginModule_ProvideSharedLoginProviderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
   * callers never receive null.
   */
  public static SharedLoginProvider provideSharedLoginProvider(SharedLoginModule instance) {
    SharedLoginProvider provider = instance.provideSharedLoginProvider();
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
