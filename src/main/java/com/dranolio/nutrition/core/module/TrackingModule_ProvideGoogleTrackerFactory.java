package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracker;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

/**
 * Supplies the DranolioTracker that TrackingModule builds from a Google Analytics Tracker.
 */
public final class TrackingModule_ProvideGoogleTrackerFactory implements Factory<DranolioTracker> {
  private final TrackingModule module;

  private final Provider<Tracker> trackerProvider;

  public TrackingModule_ProvideGoogleTrackerFactory(TrackingModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DranolioTracker get() {
    return provideGoogleTracker(module, trackerProvider.get());
  }

  public static TrackingModule_ProvideGoogleTrackerFactory create(TrackingModule module,
      Provider<Tracker> trackerProvider) {
    return new TrackingModule_ProvideGoogleTrackerFactory(module, trackerProvider);
  }

  /**
   * Callable without a factory instance. Either way, the result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static DranolioTracker provideGoogleTracker(TrackingModule instance, Tracker tracker) {
    DranolioTracker provided = instance.provideGoogleTracker(tracker);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
