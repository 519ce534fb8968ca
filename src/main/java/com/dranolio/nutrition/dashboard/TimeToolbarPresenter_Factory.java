/*
 * Creates TimeToolbarPresenter instances from an InAppTracker provider, asking the provider on
 * every get call. create wraps the provider as a factory, and newInstance constructs directly from
 * a ready tracker.
 */
package com.dranolio.nutrition.dashboard;

import dagger.internal.Factory;

import com.dranolio.nutrition.tracking.InAppTracker;

import javax.inject.Provider;

public final class TimeToolbarPresenter_Factory implements Factory<TimeToolbarPresenter> {
  private final Provider<InAppTracker> trackerProvider;

  public TimeToolbarPresenter_Factory(Provider<InAppTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static TimeToolbarPresenter_Factory create(
      Provider<InAppTracker> trackerProvider) {
    return new TimeToolbarPresenter_Factory(trackerProvider);
  }

  public static TimeToolbarPresenter newInstance(InAppTracker tracker) {
    return new TimeToolbarPresenter(tracker);
  }

  @Override
  public TimeToolbarPresenter get() {
    // Each call returns a new presenter.
    return newInstance(trackerProvider.get());
  }
}
