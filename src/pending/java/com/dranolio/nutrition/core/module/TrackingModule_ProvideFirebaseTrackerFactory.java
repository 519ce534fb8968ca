package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.nutrition.core.BaseApplication;

import g6.a_2;

/**
 * Builds a FirebaseTracker from the application. Each get() constructs a new tracker, but the
 * FirebaseAnalytics inside it is the process-wide instance.
 */
public final class TrackingModule_ProvideFirebaseTrackerFactory implements b_2<DranolioTracker> {
  private final TrackingModule module;

  private final a_2<BaseApplication> applicationProvider;

  public TrackingModule_ProvideFirebaseTrackerFactory(TrackingModule module,
      a_2<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DranolioTracker get() {
    return provideFirebaseTracker(module, applicationProvider.get());
  }

  public static TrackingModule_ProvideFirebaseTrackerFactory create(TrackingModule module,
      a_2<BaseApplication> applicationProvider) {
    return new TrackingModule_ProvideFirebaseTrackerFactory(module, applicationProvider);
  }

  /**
   * Static variant that takes the application directly.
   */
  public static DranolioTracker provideFirebaseTracker(TrackingModule instance,
      BaseApplication application) {
    DranolioTracker tracker = instance.provideFirebaseTracker(application);
    g_2.d(tracker);
    return tracker;
  }
}
