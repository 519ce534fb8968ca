/*
 * Asks a held RateAppModule.Companion for the app name, passing it a Context from the held
 * provider on every get.
 */
package com.dranolio.feature.rateapp.di;

import android.content.Context;
import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_Companion_AppNameFactory implements Factory<String> {

  private final RateAppModule.Companion module;

  private final Provider<Context> contextProvider;

  public RateAppModule_Companion_AppNameFactory(RateAppModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static RateAppModule_Companion_AppNameFactory create(RateAppModule.Companion module,
      Provider<Context> contextProvider) {
    return new RateAppModule_Companion_AppNameFactory(module, contextProvider);
  }

  /**
   * The instance is dereferenced without a check, so a null module throws here. A null name fails
   * checkNotNull with the non-null message.
   */
  public static String appName(RateAppModule.Companion instance, Context context) {
    String name = instance.appName(context);
    Preconditions.checkNotNull(name, "Cannot return null from a non-@Nullable @Provides method");
    return name;
  }

  @Override
  public String get() {
    // The Context is resolved and the name recomputed on each call.
    return appName(module, contextProvider.get());
  }
}
