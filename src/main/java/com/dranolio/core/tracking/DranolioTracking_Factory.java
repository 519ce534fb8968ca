/*
 * Dagger factory for DranolioTracking: create() only wraps the three providers, and get() resolves
 * each one and hands the results to newInstance, which calls the constructor directly.
 */
package com.dranolio.core.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Set;

/**
 * Each get() resolves the tracker set, executor and restrictions again and returns a new
 * DranolioTracking; nothing is cached here.
 */
public final class DranolioTracking_Factory implements Factory<DranolioTracking> {
  private final Provider<Set<DranolioTracker>> trackersProvider;

  private final Provider<TrackingExecutor> trackingExecutorProvider;

  private final Provider<TrackingRestrictions> trackingRestrictionsProvider;

  public DranolioTracking_Factory(Provider<Set<DranolioTracker>> trackersProvider,
      Provider<TrackingExecutor> trackingExecutorProvider,
      Provider<TrackingRestrictions> trackingRestrictionsProvider) {
    this.trackersProvider = trackersProvider;
    this.trackingExecutorProvider = trackingExecutorProvider;
    this.trackingRestrictionsProvider = trackingRestrictionsProvider;
  }

  @Override
  public DranolioTracking get() {
    // Providers are resolved in argument order (trackers, executor, restrictions), so any side
    // effects of resolving them happen in that order.
    return newInstance(trackersProvider.get(), trackingExecutorProvider.get(), trackingRestrictionsProvider.get());
  }

  public static DranolioTracking_Factory create(
      Provider<Set<DranolioTracker>> trackersProvider,
      Provider<TrackingExecutor> trackingExecutorProvider,
      Provider<TrackingRestrictions> trackingRestrictionsProvider) {
    // Stores the providers only; nothing is resolved until get() is called.
    return new DranolioTracking_Factory(trackersProvider, trackingExecutorProvider, trackingRestrictionsProvider);
  }

  /**
   * Takes already-resolved values, so a DranolioTracking can be built without any Provider.
   */
  public static DranolioTracking newInstance(Set<DranolioTracker> trackers,
      TrackingExecutor trackingExecutor, TrackingRestrictions trackingRestrictions) {
    return new DranolioTracking(trackers, trackingExecutor, trackingRestrictions);
  }
}
