/*
 * Supplies RateAppManager instances through Dagger's Factory interface. It holds the
 * ApplicationModule and four providers. On get it resolves each dependency, calls the module's
 * provideRateAppManager, and rejects a null result. The static create and provideRateAppManager
 * methods expose the same path without a factory instance.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import com.dranolio.core.util.PackageUtils;
import com.dranolio.feature.rateapp.RateAppManager;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.nutrition.util.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRateAppManagerFactory implements Factory<RateAppManager> {
  private final ApplicationModule module;

  private final Provider<DevicePreferencesHelper> devicePrefsProvider;

  private final Provider<PackageUtils> packageUtilsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  public ApplicationModule_ProvideRateAppManagerFactory(
      ApplicationModule module,
      Provider<DevicePreferencesHelper> devicePrefsProvider,
      Provider<PackageUtils> packageUtilsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePrefsProvider = devicePrefsProvider;
    this.packageUtilsProvider = packageUtilsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppManager get() {
    // Every get resolves all four providers and calls the module afresh, so this factory itself
    // does no caching; repeated calls yield whatever the module returns each time.
    return provideRateAppManager(module, devicePrefsProvider.get(), packageUtilsProvider.get(), networkManagerProvider.get(), userSettingsPreferencesHelperProvider.get());
  }

  public static ApplicationModule_ProvideRateAppManagerFactory create(ApplicationModule module,
      Provider<DevicePreferencesHelper> devicePrefsProvider,
      Provider<PackageUtils> packageUtilsProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new ApplicationModule_ProvideRateAppManagerFactory(module, devicePrefsProvider, packageUtilsProvider, networkManagerProvider, userSettingsPreferencesHelperProvider);
  }

  public static RateAppManager provideRateAppManager(ApplicationModule instance,
      DevicePreferencesHelper devicePrefs,
      PackageUtils packageUtils,
      NetworkManager networkManager,
      UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
    // The arguments are passed in the order the module method declares: device preferences,
    // package utilities, network manager, user settings.
    RateAppManager provided = instance.provideRateAppManager(devicePrefs, packageUtils, networkManager, userSettingsPreferencesHelper);
    // A null from the module ends here with a NullPointerException carrying this message, so
    // callers never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
