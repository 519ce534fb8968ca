package com.dranolio.core.tracking;

import b5.b_2;

import g6.a_2;

import java.util.Set;

/**
 * Each get() resolves the tracker set, executor and restrictions again and returns a new
 * DranolioTracking; nothing is cached here.
 */
public final class DranolioTracking_Factory implements b_2<DranolioTracking> {
  private final a_2<Set<DranolioTracker>> trackersProvider;

  private final a_2<TrackingExecutor> trackingExecutorProvider;

  private final a_2<TrackingRestrictions> trackingRestrictionsProvider;

  public DranolioTracking_Factory(a_2<Set<DranolioTracker>> trackersProvider,
      a_2<TrackingExecutor> trackingExecutorProvider,
      a_2<TrackingRestrictions> trackingRestrictionsProvider) {
    this.trackersProvider = trackersProvider;
    this.trackingExecutorProvider = trackingExecutorProvider;
    this.trackingRestrictionsProvider = trackingRestrictionsProvider;
  }

  @Override
  public DranolioTracking get() {
    return newInstance(trackersProvider.get(), trackingExecutorProvider.get(), trackingRestrictionsProvider.get());
  }

  public static DranolioTracking_Factory create(
      a_2<Set<DranolioTracker>> trackersProvider,
      a_2<TrackingExecutor> trackingExecutorProvider,
      a_2<TrackingRestrictions> trackingRestrictionsProvider) {
    return new DranolioTracking_Factory(trackersProvider, trackingExecutorProvider, trackingRestrictionsProvider);
  }

  /**
   * There are no checks here, so an empty tracker set or a null argument reaches the constructor
   * unchanged.
   */
  public static DranolioTracking newInstance(Set<DranolioTracker> trackers,
      TrackingExecutor trackingExecutor, TrackingRestrictions trackingRestrictions) {
    return new DranolioTracking(trackers, trackingExecutor, trackingRestrictions);
  }
}
