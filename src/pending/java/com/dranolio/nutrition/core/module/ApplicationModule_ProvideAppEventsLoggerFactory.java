package com.dranolio.nutrition.core.module;

import android.content.Context;

import androidx.core.content.g_2;

import di.Factory;

import inject.DependencyProvider;

import analytics.EventLogger;

/**
 * get() calls the module on every request, so any single-instance caching has to wrap this
 * factory.
 */
public final class ApplicationModule_ProvideAppEventsLoggerFactory implements Factory<EventLogger> {
  private final ApplicationModule module;

  private final DependencyProvider<Context> contextProvider;

  public ApplicationModule_ProvideAppEventsLoggerFactory(
      ApplicationModule module, DependencyProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    // The context is taken from the provider on each get() call, not at construction time.
    return provideAppEventsLogger(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppEventsLoggerFactory create(
      ApplicationModule module, DependencyProvider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppEventsLoggerFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideAppEventsLogger(Context)}. */
  public static EventLogger provideAppEventsLogger(
      ApplicationModule instance, Context context) {
    EventLogger logger = instance.provideAppEventsLogger(context);
    g_2.d(logger);
    return logger;
  }
}
