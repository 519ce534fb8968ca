package com.dranolio.nutrition.dashboard;

import b5.b_2;

import com.dranolio.nutrition.tracking.InAppTracker;

import g6.a_2;

/**
 * Builds a new TimeToolbarPresenter on each get() call, reading the tracker from the provider each
 * time.
 */
public final class TimeToolbarPresenter_Factory implements b_2<TimeToolbarPresenter> {
  private final a_2<InAppTracker> trackerProvider;

  public TimeToolbarPresenter_Factory(a_2<InAppTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static TimeToolbarPresenter_Factory create(
      a_2<InAppTracker> trackerProvider) {
    return new TimeToolbarPresenter_Factory(trackerProvider);
  }

  public static TimeToolbarPresenter newInstance(InAppTracker tracker) {
    return new TimeToolbarPresenter(tracker);
  }

  @Override
  public TimeToolbarPresenter get() {
    return newInstance(trackerProvider.get());
  }
}
