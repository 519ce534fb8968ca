/*
 * Adapts RateAppModule.provideBuildConfigInfo to Dagger's Factory interface. get() delegates to
 * the static method, which rejects a null result. No providers are needed, because the module
 * builds the info only from build constants and device fields.
 */
package com.dranolio.nutrition.rateapp.dagger;

import dagger.internal.Preconditions;

import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;

public final class RateAppModule_ProvideBuildConfigInfoFactory implements Factory<BuildConfigInfo> {
  private final RateAppModule module;

  public RateAppModule_ProvideBuildConfigInfoFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInfo get() {
    return provideBuildConfigInfo(module);
  }

  public static RateAppModule_ProvideBuildConfigInfoFactory create(RateAppModule module) {
    return new RateAppModule_ProvideBuildConfigInfoFactory(module);
  }

  public static BuildConfigInfo provideBuildConfigInfo(RateAppModule instance) {
    BuildConfigInfo buildConfigInfo = instance.provideBuildConfigInfo();
    // A null here makes checkNotNull throw a NullPointerException carrying the message.
    Preconditions.checkNotNull(buildConfigInfo, "Cannot return null from a non-@Nullable @Provides method");
    return buildConfigInfo;
  }
}
