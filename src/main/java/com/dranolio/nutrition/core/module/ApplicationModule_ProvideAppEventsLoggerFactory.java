/*
 * Dagger factory for the analytics logger: each get() takes a Context from the injected provider
 * and routes it through the static proxy to ApplicationModule. The factory caches nothing itself,
 * so every get() calls the module method again.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.facebook.appevents.AppEventsLogger;

public final class ApplicationModule_ProvideAppEventsLoggerFactory implements Factory<AppEventsLogger> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppEventsLoggerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppEventsLogger get() {
    // The provider is queried only here, when get runs, not when the factory is built.
    return provideAppEventsLogger(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppEventsLoggerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppEventsLoggerFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideAppEventsLogger(Context)}. */
  public static AppEventsLogger provideAppEventsLogger(
      ApplicationModule instance, Context context) {
    AppEventsLogger logger = instance.provideAppEventsLogger(context);
    // Throws if the module method returns null.
    Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }
}
