package com.dranolio.feature.rateapp.di;

import android.support.v4.media.session.MediaSessionCompat;

import com.dranolio.core.tracking.EventConfig;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.models.BuildConfigInfo;

import g.c.c;

import l.a.a;

/**
 * Companion-instance variant of RateAppModule_AppPresenterFactory. The module is fixed at
 * construction, while the five dependencies are fetched again from their providers on each get.
 */
public final class RateAppModule_Companion_AppPresenterFactory implements c<RateAppMvp.Presenter> {

  private final RateAppModule.Companion module;

  private final a<RateAppMvp.Model> modelProvider;

  private final a<String> appNameProvider;

  private final a<BuildConfigInfo> buildConfigInfoProvider;

  private final a<EventConfig> eventConfigProvider;

  private final a<DranolioTracking> trackingProvider;

  public RateAppModule_Companion_AppPresenterFactory(RateAppModule.Companion module,
      a<RateAppMvp.Model> modelProvider, a<String> appNameProvider,
      a<BuildConfigInfo> buildConfigInfoProvider,
      a<EventConfig> eventConfigProvider, a<DranolioTracking> trackingProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.appNameProvider = appNameProvider;
    this.buildConfigInfoProvider = buildConfigInfoProvider;
    this.eventConfigProvider = eventConfigProvider;
    this.trackingProvider = trackingProvider;
  }

  public static RateAppModule_Companion_AppPresenterFactory create(RateAppModule.Companion module,
      a<RateAppMvp.Model> modelProvider, a<String> appNameProvider,
      a<BuildConfigInfo> buildConfigInfoProvider,
      a<EventConfig> eventConfigProvider, a<DranolioTracking> trackingProvider) {
    return new RateAppModule_Companion_AppPresenterFactory(module, modelProvider, appNameProvider, buildConfigInfoProvider, eventConfigProvider, trackingProvider);
  }

  /**
   * Argument order must match instance.appPresenter: model, app name, build info, event config,
   * tracking. Callers holding ready values can use this without the providers.
   */
  public static RateAppMvp.Presenter appPresenter(RateAppModule.Companion instance,
      RateAppMvp.Model model, String appName, BuildConfigInfo buildConfigInfo,
      EventConfig eventConfig, DranolioTracking tracking) {
    RateAppMvp.Presenter presenter =
        instance.appPresenter(model, appName, buildConfigInfo, eventConfig, tracking);
    MediaSessionCompat.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public RateAppMvp.Presenter get() {
    return appPresenter(module, modelProvider.get(), appNameProvider.get(), buildConfigInfoProvider.get(), eventConfigProvider.get(), trackingProvider.get());
  }
}
