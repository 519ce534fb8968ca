/*
 * Builds a RateAppMvp.Presenter for Dagger from five inputs: the model, app name, BuildConfigInfo,
 * EventConfig and DranolioTracking. Each input is held as a provider. get resolves all five
 * providers and hands the values to the static RateAppModule.appPresenter through appPresenter,
 * which rejects a null result.
 */
package com.dranolio.feature.rateapp.di;

import dagger.internal.Preconditions;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class RateAppModule_AppPresenterFactory implements Factory<RateAppMvp.Presenter> {

  private final Provider<RateAppMvp.Model> modelProvider;

  private final Provider<String> appNameProvider;

  private final Provider<BuildConfigInfo> buildConfigInfoProvider;

  private final Provider<EventConfig> eventConfigProvider;

  private final Provider<DranolioTracking> trackingProvider;

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  public RateAppModule_AppPresenterFactory(
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<EventConfig> eventConfigProvider,
      Provider<DranolioTracking> trackingProvider) {
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.eventConfigProvider = eventConfigProvider;
    this.trackingProvider = trackingProvider;
  }

  public static RateAppModule_AppPresenterFactory create(
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<EventConfig> eventConfigProvider,
      Provider<DranolioTracking> trackingProvider) {
    return new RateAppModule_AppPresenterFactory(
        modelProvider,
        appNameProvider,
        buildConfigInfoProvider,
        eventConfigProvider,
        trackingProvider);
  }

  /**
   * Can be called directly with ready values. The arguments pass in the same order to
   * RateAppModule.appPresenter. A null presenter fails checkNotNull with the non-null message
   * rather than reaching the caller.
   */
  public static RateAppMvp.Presenter appPresenter(
      RateAppMvp.Model model,
      String appName,
      BuildConfigInfo buildConfigInfo,
      EventConfig eventConfig,
      DranolioTracking tracking) {
    RateAppMvp.Presenter presenter =
        RateAppModule.appPresenter(model, appName, buildConfigInfo, eventConfig, tracking);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public RateAppMvp.Presenter get() {
    // The providers are read left to right (model, name, build info, event config, tracking)
    // before the module runs. A provider that throws stops the call early.
    return appPresenter(
        modelProvider.get(),
        appNameProvider.get(),
        buildConfigInfoProvider.get(),
        eventConfigProvider.get(),
        trackingProvider.get());
  }
}
