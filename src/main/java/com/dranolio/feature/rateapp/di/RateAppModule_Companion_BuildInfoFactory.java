/*
 * Obtains BuildConfigInfo by calling buildInfo on a held RateAppModule.Companion.
 */
package com.dranolio.feature.rateapp.di;

import dagger.internal.Preconditions;

import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;
public final class RateAppModule_Companion_BuildInfoFactory implements Factory<BuildConfigInfo> {

  /**
   * The only state this factory carries, and the only input to buildInfo.
   */
  private final RateAppModule.Companion module;

  public RateAppModule_Companion_BuildInfoFactory(RateAppModule.Companion module) {
    this.module = module;
  }

  /**
   * Returns a new factory on every call, because each one holds the module it was given.
   */
  public static RateAppModule_Companion_BuildInfoFactory create(RateAppModule.Companion module) {
    return new RateAppModule_Companion_BuildInfoFactory(module);
  }

  public static BuildConfigInfo buildInfo(RateAppModule.Companion instance) {
    BuildConfigInfo info = instance.buildInfo();
    Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable @Provides method");
    return info;
  }

  @Override
  public BuildConfigInfo get() {
    // Asks the module again on each call; nothing is cached.
    return buildInfo(module);
  }
}
