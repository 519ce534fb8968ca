package com.dranolio.nutrition.rateapp.dagger;

import android.content.Context;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() fetches a Context from the supplier and asks the module again. Nothing is cached in
 * this class.
 */
public final class RateAppModule_ProvideAppNameFactory implements Factory<String> {
  private final RateAppModule module;

  private final Provider<Context> contextProvider;

  public RateAppModule_ProvideAppNameFactory(RateAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideAppName(module, contextProvider.get());
  }

  public static RateAppModule_ProvideAppNameFactory create(RateAppModule module, Provider<Context> contextProvider) {
    return new RateAppModule_ProvideAppNameFactory(module, contextProvider);
  }

  /**
   * Static so it can be called without a factory instance. The result is passed to Preconditions.checkNotNull with the
   * non-null rule message before returning.
   */
  public static String provideAppName(RateAppModule instance, Context context) {
    String appName = instance.provideAppName(context);
    Preconditions.checkNotNull(appName, "Cannot return null from a non-@Nullable @Provides method");
    return appName;
  }
}
