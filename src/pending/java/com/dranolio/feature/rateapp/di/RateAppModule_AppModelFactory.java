package com.dranolio.feature.rateapp.di;

import android.support.v4.media.session.MediaSessionCompat;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.RateAppPreferencesHelper;

import g.c.c;

import l.a.a;

public final class RateAppModule_AppModelFactory implements c<RateAppMvp.Model> {

  private final a<RateAppPreferencesHelper> rateAppPreferencesHelperProvider;

  public RateAppModule_AppModelFactory(
      a<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    this.rateAppPreferencesHelperProvider = rateAppPreferencesHelperProvider;
  }

  public static RateAppModule_AppModelFactory create(
      a<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    return new RateAppModule_AppModelFactory(rateAppPreferencesHelperProvider);
  }

  /**
   * Delegates to RateAppModule.appModel. The result goes to MediaSessionCompat.b with the non-null
   * message and is then returned unchanged.
   */
  public static RateAppMvp.Model appModel(RateAppPreferencesHelper rateAppPreferencesHelper) {
    RateAppMvp.Model model = RateAppModule.appModel(rateAppPreferencesHelper);
    MediaSessionCompat.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public RateAppMvp.Model get() {
    return appModel(rateAppPreferencesHelperProvider.get());
  }
}
