package com.dranolio.nutrition.rateapp.dagger;

import android.support.v4.media.session.MediaSessionCompat;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;

import g.c.c;

import l.a.a;

/**
 * Both preference helpers are fetched from their suppliers on each get(). Any single-instance
 * guarantee must come from the component scope, not this class.
 */
public final class RateAppModule_ProvideRateAppModelFactory implements c<RateAppMvp.Model> {
  private final RateAppModule module;

  private final a<DevicePreferencesHelper> devicePreferencesHelperProvider;

  private final a<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  public RateAppModule_ProvideRateAppModelFactory(
      RateAppModule module,
      a<DevicePreferencesHelper> devicePreferencesHelperProvider,
      a<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppMvp.Model get() {
    // Arguments follow the module method: device helper first, then user settings helper. Their
    // types differ, so a swap fails to compile.
    return provideRateAppModel(
        module,
        devicePreferencesHelperProvider.get(),
        userSettingsPreferencesHelperProvider.get());
  }

  public static RateAppModule_ProvideRateAppModelFactory create(
      RateAppModule module,
      a<DevicePreferencesHelper> devicePreferencesHelperProvider,
      a<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new RateAppModule_ProvideRateAppModelFactory(
        module, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider);
  }

  /**
   * Usable without a factory instance. The model is passed to b with the rule message before
   * returning.
   */
  public static RateAppMvp.Model provideRateAppModel(
      RateAppModule instance,
      DevicePreferencesHelper devicePreferencesHelper,
      UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
    RateAppMvp.Model model = instance.provideRateAppModel(
        devicePreferencesHelper, userSettingsPreferencesHelper);
    MediaSessionCompat.b(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
