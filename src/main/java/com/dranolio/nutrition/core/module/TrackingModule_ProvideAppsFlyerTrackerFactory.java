/*
 * Resolves the BaseApplication and an Index1EventHelper, in that order, and forwards both to
 * TrackingModule.provideAppsFlyerTracker, which reads the dev key from resources and assembles the
 * tracker. The static method can also be called directly with already-resolved values. Either
 * route rejects a null tracker with NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracker;
import com.dranolio.core.tracking.misc.Index1EventHelper;
import com.dranolio.nutrition.core.BaseApplication;

import javax.inject.Provider;

/**
 * Builds the AppsFlyer tracker. Several factories here return DranolioTracker and differ only by
 * class. Each get() creates a new tracker through the module.
 */
public final class TrackingModule_ProvideAppsFlyerTrackerFactory implements Factory<DranolioTracker> {
  private final TrackingModule module;

  private final Provider<BaseApplication> applicationProvider;

  /**
   * Helper passed through unchanged to the tracker and resolved anew on each get().
   */
  private final Provider<Index1EventHelper> index1EventHelperProvider;

  public TrackingModule_ProvideAppsFlyerTrackerFactory(TrackingModule module,
      Provider<BaseApplication> applicationProvider,
      Provider<Index1EventHelper> index1EventHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.index1EventHelperProvider = index1EventHelperProvider;
  }

  /**
   * Both providers are resolved before the module runs, so a failure in either stops the build
   * before any AppsFlyer object is made.
   */
  @Override
  public DranolioTracker get() {
    return provideAppsFlyerTracker(module, applicationProvider.get(), index1EventHelperProvider.get());
  }

  public static TrackingModule_ProvideAppsFlyerTrackerFactory create(TrackingModule module,
      Provider<BaseApplication> applicationProvider,
      Provider<Index1EventHelper> index1EventHelperProvider) {
    return new TrackingModule_ProvideAppsFlyerTrackerFactory(module, applicationProvider, index1EventHelperProvider);
  }

  /**
   * Argument order mirrors the module method, and no other work happens before the call.
   */
  public static DranolioTracker provideAppsFlyerTracker(TrackingModule instance,
      BaseApplication application, Index1EventHelper index1EventHelper) {
    DranolioTracker tracker = instance.provideAppsFlyerTracker(application, index1EventHelper);
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
