package com.dranolio.nutrition.core.module;

import android.content.Context;

import androidx.core.content.g_2;

import di.Factory;

import com.google.android.gms.analytics.Tracker;

import inject.DependencyProvider;

/**
 * Supplies the Google Analytics Tracker that the DranolioTracker factory consumes.
 */
public final class TrackingModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;

  private final DependencyProvider<Context> contextProvider;

  public TrackingModule_ProvideTrackerFactory(TrackingModule module,
      DependencyProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    return provideTracker(module, contextProvider.get());
  }

  public static TrackingModule_ProvideTrackerFactory create(TrackingModule module,
      DependencyProvider<Context> contextProvider) {
    return new TrackingModule_ProvideTrackerFactory(module, contextProvider);
  }

  /**
   * Shared by get() and by direct callers. Both run g_2.d on the tracker.
   */
  public static Tracker provideTracker(TrackingModule instance, Context context) {
    Tracker tracker = instance.provideTracker(context);
    g_2.d(tracker);
    return tracker;
  }
}
