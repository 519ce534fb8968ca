/*
 * Supplies the Firebase DranolioTracker by resolving the BaseApplication and passing it to
 * TrackingModule.provideFirebaseTracker, which fetches the FirebaseAnalytics instance for that
 * application and wraps both in a FirebaseTracker. Each get() builds a new FirebaseTracker, since
 * nothing is cached here. A null result throws NullPointerException from checkNotNullFromProvides.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.nutrition.core.BaseApplication;

import javax.inject.Provider;

public final class TrackingModule_ProvideFirebaseTrackerFactory implements Factory<DranolioTracker> {
  private final TrackingModule module;

  /**
   * The same application object is given both to FirebaseAnalytics.getInstance and to the tracker.
   */
  private final Provider<BaseApplication> applicationProvider;

  public TrackingModule_ProvideFirebaseTrackerFactory(TrackingModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DranolioTracker get() {
    return provideFirebaseTracker(module, applicationProvider.get());
  }

  public static TrackingModule_ProvideFirebaseTrackerFactory create(TrackingModule module,
      Provider<BaseApplication> applicationProvider) {
    return new TrackingModule_ProvideFirebaseTrackerFactory(module, applicationProvider);
  }

  public static DranolioTracker provideFirebaseTracker(TrackingModule instance,
      BaseApplication application) {
    DranolioTracker tracker = instance.provideFirebaseTracker(application);
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
