package com.dranolio.nutrition.rateapp.dagger;

import android.support.v4.media.session.MediaSessionCompat;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import g.c.c;

import l.a.a;

/**
 * get() fetches all five dependencies on every call. Each call therefore builds a new presenter
 * and ScreenTracker unless the component caches the result.
 */
public final class RateAppModule_ProvideRateAppPresenterFactory implements c<RateAppMvp.Presenter> {
  private final RateAppModule module;

  private final a<RateAppMvp.Model> modelProvider;

  private final a<String> appNameProvider;

  private final a<BuildConfigInfo> buildConfigInfoProvider;

  private final a<EventConfig> eventConfigProvider;

  private final a<DranolioTracking> dranolioTrackingProvider;

  /**
   * Only stores the suppliers. Nothing is fetched until get().
   */
  public RateAppModule_ProvideRateAppPresenterFactory(
      RateAppModule module,
      a<RateAppMvp.Model> modelProvider,
      a<String> appNameProvider,
      a<BuildConfigInfo> buildConfigInfoProvider,
      a<EventConfig> eventConfigProvider,
      a<DranolioTracking> dranolioTrackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.eventConfigProvider = eventConfigProvider;
    this.dranolioTrackingProvider = dranolioTrackingProvider;
  }

  @Override
  public RateAppMvp.Presenter get() {
    // Order matches the module method: model, app name, build info, event config, tracking.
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
      a<RateAppMvp.Model> modelProvider,
      a<String> appNameProvider,
      a<BuildConfigInfo> buildConfigInfoProvider,
      a<EventConfig> eventConfigProvider,
      a<DranolioTracking> dranolioTrackingProvider) {
    return new RateAppModule_ProvideRateAppPresenterFactory(
        module,
        modelProvider,
        appNameProvider,
        buildConfigInfoProvider,
        eventConfigProvider,
        dranolioTrackingProvider);
  }

  /**
   * Tracking and event config go to the module unchanged; it wraps them into a ScreenTracker
   * itself.
   */
  public static RateAppMvp.Presenter provideRateAppPresenter(
      RateAppModule instance,
      RateAppMvp.Model model,
      String appName,
      BuildConfigInfo buildConfigInfo,
      EventConfig eventConfig,
      DranolioTracking dranolioTracking) {
    RateAppMvp.Presenter presenter = instance.provideRateAppPresenter(
        model, appName, buildConfigInfo, eventConfig, dranolioTracking);
    MediaSessionCompat.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
