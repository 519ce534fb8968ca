/*
 * Adapts RateAppModule.provideRateAppModel to Dagger's Factory interface. The factory holds the
 * module and one provider for each preference helper. Each get() pulls both helpers, in the order
 * of the module method's parameters, and hands them to the static method. That method calls the
 * module and throws if the module returns null. The factory keeps no result of its own, so any
 * sharing of one model comes from whatever wraps this factory.
 */
package com.dranolio.nutrition.rateapp.dagger;

import dagger.internal.Preconditions;

import com.dranolio.feature.rateapp.RateAppMvp;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateAppModelFactory implements Factory<RateAppMvp.Model> {
  private final RateAppModule module;

  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;

  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  /**
   * Only stores its arguments; no provider is called until get().
   */
  public RateAppModule_ProvideRateAppModelFactory(
      RateAppModule module,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppMvp.Model get() {
    // The device helper is requested before the user-settings helper, matching the module method's
    // parameter order.
    return provideRateAppModel(
        module,
        devicePreferencesHelperProvider.get(),
        userSettingsPreferencesHelperProvider.get());
  }

  public static RateAppModule_ProvideRateAppModelFactory create(
      RateAppModule module,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new RateAppModule_ProvideRateAppModelFactory(
        module, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider);
  }

  /**
   * Usable without a factory instance. The model is passed to Preconditions.checkNotNull with the rule message before
   * returning.
   */
  public static RateAppMvp.Model provideRateAppModel(
      RateAppModule instance,
      DevicePreferencesHelper devicePreferencesHelper,
      UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
    // The module builds a DefaultRateAppModel from the two helpers, so a non-null result is
    // expected on every call.
    RateAppMvp.Model model = instance.provideRateAppModel(
        devicePreferencesHelper, userSettingsPreferencesHelper);
    // If the module returns null, checkNotNull throws a NullPointerException with the message.
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}
