/*
 * Supplies BuildConfigInfo from the static RateAppModule.buildInfo, which takes no inputs.
 */
package com.dranolio.feature.rateapp.di;

import dagger.internal.Preconditions;

import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;
public final class RateAppModule_BuildInfoFactory implements Factory<BuildConfigInfo> {

  /**
   * The factory holds no state, so create always returns this one shared instance. get still calls
   * buildInfo on each use.
   */
  private final static RateAppModule_BuildInfoFactory INSTANCE =
      new RateAppModule_BuildInfoFactory();

  public static RateAppModule_BuildInfoFactory create() {
    return INSTANCE;
  }

  public static BuildConfigInfo buildInfo() {
    BuildConfigInfo info = RateAppModule.buildInfo();
    Preconditions.checkNotNull(info, "Cannot return null from a non-@Nullable @Provides method");
    return info;
  }

  @Override
  public BuildConfigInfo get() {
    return buildInfo();
  }
}
