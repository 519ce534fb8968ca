/*
 * Adapts RateAppModule.provideRateAppPresenter to Dagger's Factory interface. The factory holds
 * five providers: model, app name, build info, event config and tracking. get() resolves each
 * provider once per call and passes the values, together with the module, to the static method,
 * which builds the presenter and rejects a null result. Because the providers are read on every
 * get(), any scoping or reuse of their values depends on the providers themselves.
 */
package com.dranolio.nutrition.rateapp.dagger;

import dagger.internal.Preconditions;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateAppPresenterFactory implements Factory<RateAppMvp.Presenter> {
  private final RateAppModule module;

  private final Provider<RateAppMvp.Model> modelProvider;

  private final Provider<String> appNameProvider;

  private final Provider<BuildConfigInfo> buildConfigInfoProvider;

  private final Provider<EventConfig> eventConfigProvider;

  private final Provider<DranolioTracking> dranolioTrackingProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public RateAppModule_ProvideRateAppPresenterFactory(
      RateAppModule module,
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<EventConfig> eventConfigProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.eventConfigProvider = eventConfigProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  @Override
  public RateAppMvp.Presenter get() {
    // The providers are read in the same order as the module method's parameters, and each is read
    // once per get().
    return provideRateAppPresenter(
        module,
        modelProvider.get(),
        appNameProvider.get(),
        buildConfigInfoProvider.get(),
        eventConfigProvider.get(),
        dranolioTrackingProvider.get());
  }

  public static RateAppModule_ProvideRateAppPresenterFactory create(
      RateAppModule module,
      Provider<RateAppMvp.Model> modelProvider,
      Provider<String> appNameProvider,
      Provider<BuildConfigInfo> buildConfigInfoProvider,
      Provider<EventConfig> eventConfigProvider,
      Provider<DranolioTracking> dranolioTrackingProvider) {
    return new RateAppModule_ProvideRateAppPresenterFactory(
        module,
        modelProvider,
        appNameProvider,
        buildConfigInfoProvider,
        eventConfigProvider,
        dranolioTrackingProvider);
  }

  public static RateAppMvp.Presenter provideRateAppPresenter(
      RateAppModule instance,
      RateAppMvp.Model model,
      String appName,
      BuildConfigInfo buildConfigInfo,
      EventConfig eventConfig,
      DranolioTracking dranolioTracking) {
    // Inside the module, the tracking and event-config values are wrapped into a new
    // ScreenTracker, so the presenter never receives them directly.
    RateAppMvp.Presenter presenter = instance.provideRateAppPresenter(
        model, appName, buildConfigInfo, eventConfig, dranolioTracking);
    // A null presenter makes checkNotNull throw a NullPointerException with the message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
