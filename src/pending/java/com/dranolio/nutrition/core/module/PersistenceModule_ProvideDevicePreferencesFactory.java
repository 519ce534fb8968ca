package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;

import g6.a_2;

/**
 * Supplies DevicePreferencesHelper for the BaseApplication. This class stores no result, so the
 * lookup in provideDevicePreferences runs again on every get().
 */
public final class PersistenceModule_ProvideDevicePreferencesFactory implements b_2<DevicePreferencesHelper> {
  private final PersistenceModule module;

  private final a_2<BaseApplication> appProvider;

  public PersistenceModule_ProvideDevicePreferencesFactory(PersistenceModule module,
      a_2<BaseApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DevicePreferencesHelper get() {
    return provideDevicePreferences(module, appProvider.get());
  }

  public static PersistenceModule_ProvideDevicePreferencesFactory create(PersistenceModule module,
      a_2<BaseApplication> appProvider) {
    return new PersistenceModule_ProvideDevicePreferencesFactory(module, appProvider);
  }

  /**
   * Static variant that takes the application directly.
   */
  public static DevicePreferencesHelper provideDevicePreferences(PersistenceModule instance,
      BaseApplication application) {
    DevicePreferencesHelper helper = instance.provideDevicePreferences(application);
    g_2.d(helper);
    return helper;
  }
}
