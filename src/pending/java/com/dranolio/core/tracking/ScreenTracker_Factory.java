package com.dranolio.core.tracking;

import b5.b_2;

import g6.a_2;

/**
 * Builds a new ScreenTracker on each get() from the current providers; no instance is cached here.
 */
public final class ScreenTracker_Factory implements b_2<ScreenTracker> {
  private final a_2<DranolioTracking> trackingProvider;

  private final a_2<EventConfig> eventConfigProvider;

  public ScreenTracker_Factory(a_2<DranolioTracking> trackingProvider,
      a_2<EventConfig> eventConfigProvider) {
    this.trackingProvider = trackingProvider;
    this.eventConfigProvider = eventConfigProvider;
  }

  @Override
  public ScreenTracker get() {
    return newInstance(trackingProvider.get(), eventConfigProvider.get());
  }

  public static ScreenTracker_Factory create(
      a_2<DranolioTracking> trackingProvider,
      a_2<EventConfig> eventConfigProvider) {
    return new ScreenTracker_Factory(trackingProvider, eventConfigProvider);
  }

  public static ScreenTracker newInstance(DranolioTracking tracking, EventConfig eventConfig) {
    return new ScreenTracker(tracking, eventConfig);
  }
}
