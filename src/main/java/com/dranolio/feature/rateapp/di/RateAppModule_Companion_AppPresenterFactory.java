/*
 * Builds a RateAppMvp.Presenter by calling appPresenter on a held RateAppModule.Companion object.
 * It keeps five providers: the model, app name, BuildConfigInfo, EventConfig and DranolioTracking.
 * get resolves them all and forwards their values with the module to the static appPresenter,
 * which returns the result only after a null check.
 */
package com.dranolio.feature.rateapp.di;

import dagger.internal.Preconditions;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_Companion_AppPresenterFactory implements Factory<RateAppMvp.Presenter> {

  /**
   * The module object shared by every get; the constructor does not check it for null.
   */
  private final RateAppModule.Companion module;

  private final Provider<RateAppMvp.Model> modelProvider;

  private final Provider<String> appNameProvider;

  private final Provider<BuildConfigInfo> buildConfigInfoProvider;

  private final Provider<EventConfig> eventConfigProvider;

  private final Provider<DranolioTracking> trackingProvider;

  public RateAppModule_Companion_AppPresenterFactory(RateAppModule.Companion module,
      Provider<RateAppMvp.Model> modelProvider, Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<EventConfig> eventConfigProvider, Provider<DranolioTracking> trackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.eventConfigProvider = eventConfigProvider;
    this.trackingProvider = trackingProvider;
  }

  public static RateAppModule_Companion_AppPresenterFactory create(RateAppModule.Companion module,
      Provider<RateAppMvp.Model> modelProvider, Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<EventConfig> eventConfigProvider, Provider<DranolioTracking> trackingProvider) {
    return new RateAppModule_Companion_AppPresenterFactory(module, modelProvider, appNameProvider, buildConfigInfoProvider, eventConfigProvider, trackingProvider);
  }

  /**
   * The arguments are forwarded in order to the module. The instance must be non-null, since it is
   * dereferenced directly. A null presenter fails checkNotNull.
   */
  public static RateAppMvp.Presenter appPresenter(RateAppModule.Companion instance,
      RateAppMvp.Model model, String appName, BuildConfigInfo buildConfigInfo,
      EventConfig eventConfig, DranolioTracking tracking) {
    RateAppMvp.Presenter presenter =
        instance.appPresenter(model, appName, buildConfigInfo, eventConfig, tracking);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public RateAppMvp.Presenter get() {
    // Each call resolves all five providers in argument order. A provider that throws stops the
    // call before the module runs.
    return appPresenter(module, modelProvider.get(), appNameProvider.get(), buildConfigInfoProvider.get(), eventConfigProvider.get(), trackingProvider.get());
  }
}
