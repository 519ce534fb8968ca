/*
 * Exposes TrackingModule.provideIndex1Helper to the injector as a Factory of Index1EventHelper.
 * The module method takes no arguments, so the factory holds only the module, and each path to the
 * helper checks it for null.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.misc.Index1EventHelper;

public final class TrackingModule_ProvideIndex1HelperFactory implements Factory<Index1EventHelper> {
  /**
   * The one instance whose provideIndex1Helper method builds every helper that this factory
   * returns.
   */
  private final TrackingModule module;

  public TrackingModule_ProvideIndex1HelperFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public Index1EventHelper get() {
    return provideIndex1Helper(module);
  }

  public static TrackingModule_ProvideIndex1HelperFactory create(TrackingModule module) {
    return new TrackingModule_ProvideIndex1HelperFactory(module);
  }

  /**
   * get() uses this same static path, so direct callers also pass the helper through Preconditions.checkNotNullFromProvides.
   */
  public static Index1EventHelper provideIndex1Helper(TrackingModule instance) {
    Index1EventHelper helper = instance.provideIndex1Helper();
    // Throws NullPointerException if the module returns null, so a missing helper fails here
    // rather than at its first use.
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
