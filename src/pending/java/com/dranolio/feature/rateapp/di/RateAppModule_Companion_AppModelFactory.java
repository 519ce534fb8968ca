package com.dranolio.feature.rateapp.di;

import android.support.v4.media.session.MediaSessionCompat;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.feature.rateapp.RateAppPreferencesHelper;

import g.c.c;

import l.a.a;

/**
 * Same as RateAppModule_AppModelFactory, except that appModel is called on the stored
 * RateAppModule.Companion instance instead of statically.
 */
public final class RateAppModule_Companion_AppModelFactory implements c<RateAppMvp.Model> {

  private final RateAppModule.Companion module;

  private final a<RateAppPreferencesHelper> rateAppPreferencesHelperProvider;

  public RateAppModule_Companion_AppModelFactory(RateAppModule.Companion module,
      a<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    this.module = module;
    this.rateAppPreferencesHelperProvider = rateAppPreferencesHelperProvider;
  }

  public static RateAppModule_Companion_AppModelFactory create(RateAppModule.Companion module,
      a<RateAppPreferencesHelper> rateAppPreferencesHelperProvider) {
    return new RateAppModule_Companion_AppModelFactory(module, rateAppPreferencesHelperProvider);
  }

  /**
   * instance is dereferenced without a check, so a null module fails here. The model comes back
   * unchanged after MediaSessionCompat.b.
   */
  public static RateAppMvp.Model appModel(RateAppModule.Companion instance,
      RateAppPreferencesHelper rateAppPreferencesHelper) {
    RateAppMvp.Model model = instance.appModel(rateAppPreferencesHelper);
    MediaSessionCompat.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }

  @Override
  public RateAppMvp.Model get() {
    return appModel(module, rateAppPreferencesHelperProvider.get());
  }
}
