/*
 * Builds the Google Analytics Tracker by fetching a Context from its provider and passing it to
 * TrackingModule.provideTracker, then rejecting a null result. The Tracker it returns is the type
 * that the DranolioTracker factory in this package takes through its Provider<Tracker>.
 */
package com.dranolio.nutrition.core.module;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

/**
 * Supplies the Google Analytics Tracker that the DranolioTracker factory consumes.
 */
public final class TrackingModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;

  /**
   * Queried on each get() rather than at construction, so the Context is resolved only when a
   * Tracker is actually requested.
   */
  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideTrackerFactory(TrackingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // Each call fetches a Context and invokes the module again; nothing is cached in this factory.
    return provideTracker(module, contextProvider.get());
  }

  public static TrackingModule_ProvideTrackerFactory create(TrackingModule module,
      Provider<Context> contextProvider) {
    return new TrackingModule_ProvideTrackerFactory(module, contextProvider);
  }

  /**
   * Shared by get() and by direct callers. Both run Preconditions.checkNotNullFromProvides on the tracker.
   */
  public static Tracker provideTracker(TrackingModule instance, Context context) {
    Tracker tracker = instance.provideTracker(context);
    // A null Tracker from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(tracker);
    return tracker;
  }
}
