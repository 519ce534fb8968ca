/*
 * Turns TrackingModule.purchaseTrackingEnabled into a Factory of TrackingRestrictions. The module
 * method takes no inputs, so get() only delegates to the static method, which checks the module's
 * answer for null.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.TrackingRestrictions;

public final class TrackingModule_PurchaseTrackingEnabledFactory implements Factory<TrackingRestrictions> {
  private final TrackingModule module;

  public TrackingModule_PurchaseTrackingEnabledFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingRestrictions get() {
    // Calls the module on every request, so the factory itself keeps no restrictions object
    // between calls.
    return purchaseTrackingEnabled(module);
  }

  public static TrackingModule_PurchaseTrackingEnabledFactory create(TrackingModule module) {
    return new TrackingModule_PurchaseTrackingEnabledFactory(module);
  }

  /**
   * Reached from get() and directly. Both paths run Preconditions.checkNotNullFromProvides on the result.
   */
  public static TrackingRestrictions purchaseTrackingEnabled(TrackingModule instance) {
    TrackingRestrictions restrictions = instance.purchaseTrackingEnabled();
    // A null restrictions object makes this throw NullPointerException instead of reaching the
    // caller.
    Preconditions.checkNotNullFromProvides(restrictions);
    return restrictions;
  }
}
