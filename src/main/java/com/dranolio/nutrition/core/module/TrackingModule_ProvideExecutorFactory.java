/*
 * Supplies TrackingExecutor from TrackingModule.provideExecutor, which takes no inputs and
 * constructs an AndroidMainThreadTrackingExecutor. Only the module is held, and each get() calls
 * the module again, producing a new executor. A null result throws NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.tracking.TrackingExecutor;

public final class TrackingModule_ProvideExecutorFactory implements Factory<TrackingExecutor> {
  private final TrackingModule module;

  public TrackingModule_ProvideExecutorFactory(TrackingModule module) {
    this.module = module;
  }

  @Override
  public TrackingExecutor get() {
    return provideExecutor(module);
  }

  public static TrackingModule_ProvideExecutorFactory create(TrackingModule module) {
    return new TrackingModule_ProvideExecutorFactory(module);
  }

  public static TrackingExecutor provideExecutor(TrackingModule instance) {
    TrackingExecutor executor = instance.provideExecutor();
    Preconditions.checkNotNullFromProvides(executor);
    return executor;
  }
}
