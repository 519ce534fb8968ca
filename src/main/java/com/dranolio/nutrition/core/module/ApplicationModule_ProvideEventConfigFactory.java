/*
 * Supplies ApplicationModule's EventConfig through Dagger's Factory interface. It holds only the
 * module, and get() forwards to the static provideEventConfig, which applies the null check.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.EventConfig;

public final class ApplicationModule_ProvideEventConfigFactory implements Factory<EventConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEventConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideEventConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideEventConfigFactory(module);
  }

  /**
   * Static form for callers without a factory. The module value goes through Preconditions.checkNotNullFromProvides and is returned
   * unchanged.
   */
  public static EventConfig provideEventConfig(ApplicationModule instance) {
    EventConfig eventConfig = instance.provideEventConfig();
    Preconditions.checkNotNullFromProvides(eventConfig);
    return eventConfig;
  }

  @Override
  public EventConfig get() {
    // No caching happens in this class, so each call runs the module method again.
    return provideEventConfig(module);
  }
}
