/*
 * Dagger factory for ScreenTracker: each get() resolves a DranolioTracking and an EventConfig and
 * builds a new tracker through newInstance, keeping nothing between calls.
 */
package com.dranolio.core.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenTracker_Factory implements Factory<ScreenTracker> {
  private final Provider<DranolioTracking> trackingProvider;

  private final Provider<EventConfig> eventConfigProvider;

  public ScreenTracker_Factory(Provider<DranolioTracking> trackingProvider,
      Provider<EventConfig> eventConfigProvider) {
    this.trackingProvider = trackingProvider;
    this.eventConfigProvider = eventConfigProvider;
  }

  @Override
  public ScreenTracker get() {
    return newInstance(trackingProvider.get(), eventConfigProvider.get());
  }

  public static ScreenTracker_Factory create(
      Provider<DranolioTracking> trackingProvider,
      Provider<EventConfig> eventConfigProvider) {
    return new ScreenTracker_Factory(trackingProvider, eventConfigProvider);
  }

  /**
   * Takes already-resolved values, so a ScreenTracker can be built without any Provider.
   */
  public static ScreenTracker newInstance(DranolioTracking tracking, EventConfig eventConfig) {
    return new ScreenTracker(tracking, eventConfig);
  }
}
