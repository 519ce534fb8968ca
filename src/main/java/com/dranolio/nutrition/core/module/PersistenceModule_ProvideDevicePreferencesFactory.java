/*
 * Supplies DevicePreferencesHelper by resolving the BaseApplication and passing it to
 * PersistenceModule.provideDevicePreferences, where Esperandro builds the helper for that class
 * against the application. This factory keeps nothing between calls, so each get() asks Esperandro
 * again. A null result throws NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.BaseApplication;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDevicePreferencesFactory implements Factory<DevicePreferencesHelper> {
  private final PersistenceModule module;

  /**
   * Resolved on every get(); it supplies the application that Esperandro reads preferences
   * through.
   */
  private final Provider<BaseApplication> appProvider;

  public PersistenceModule_ProvideDevicePreferencesFactory(PersistenceModule module,
      Provider<BaseApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DevicePreferencesHelper get() {
    return provideDevicePreferences(module, appProvider.get());
  }

  public static PersistenceModule_ProvideDevicePreferencesFactory create(PersistenceModule module,
      Provider<BaseApplication> appProvider) {
    return new PersistenceModule_ProvideDevicePreferencesFactory(module, appProvider);
  }

  public static DevicePreferencesHelper provideDevicePreferences(PersistenceModule instance,
      BaseApplication application) {
    DevicePreferencesHelper helper = instance.provideDevicePreferences(application);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
