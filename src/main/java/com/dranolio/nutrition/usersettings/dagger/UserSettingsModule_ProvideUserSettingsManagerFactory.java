/*
 * Builds UserSettingsManager instances for Dagger by resolving five providers and passing them,
 * with the module, to the module's provider method. Each get() resolves every provider afresh in
 * constructor-parameter order. The manager therefore receives whatever those bindings currently
 * produce, including a new change listener, since that binding is unscoped in UserSettingsModule.
 * The static create and provide methods let callers use this wiring with or without a factory
 * instance.
 */
package com.dranolio.nutrition.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.nutrition.tools.DevicePreferencesHelper;
import com.dranolio.nutrition.usersettings.UserSettingsManager;
import com.dranolio.nutrition.usersettings.UserSettingsPreferencesHelper;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsManagerFactory implements Factory<UserSettingsManager> {
  private final UserSettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserStatusApi> userStatusApiProvider;

  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;

  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  /**
   * Supplies the listener that the created manager registers on the settings preferences once a
   * sync terminates.
   */
  private final Provider<OnSharedPreferenceChangeListener> listenerProvider;

  public UserSettingsModule_ProvideUserSettingsManagerFactory(UserSettingsModule module,
      Provider<Context> contextProvider,
      Provider<UserStatusApi> userStatusApiProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<OnSharedPreferenceChangeListener> listenerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userStatusApiProvider = userStatusApiProvider;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public UserSettingsManager get() {
    // The five providers are resolved left to right before the module is called, so a failure in
    // any of them stops creation before a manager exists.
    return provideUserSettingsManager(module, contextProvider.get(), userStatusApiProvider.get(), devicePreferencesHelperProvider.get(), userSettingsPreferencesHelperProvider.get(), listenerProvider.get());
  }

  public static UserSettingsModule_ProvideUserSettingsManagerFactory create(
      UserSettingsModule module, Provider<Context> contextProvider,
      Provider<UserStatusApi> userStatusApiProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<OnSharedPreferenceChangeListener> listenerProvider) {
    // Wraps the constructor only; nothing is resolved until get() is called.
    return new UserSettingsModule_ProvideUserSettingsManagerFactory(module, contextProvider, userStatusApiProvider, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider, listenerProvider);
  }

  /**
   * Forwards to the module, and the result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static UserSettingsManager provideUserSettingsManager(UserSettingsModule instance,
      Context context, UserStatusApi userStatusApi,
      DevicePreferencesHelper devicePreferencesHelper,
      UserSettingsPreferencesHelper userSettingsPreferencesHelper,
      OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
    // The module call constructs the manager directly, and the manager stores these arguments
    // without further checks.
    UserSettingsManager manager = instance.provideUserSettingsManager(context, userStatusApi, devicePreferencesHelper, userSettingsPreferencesHelper, onSharedPreferenceChangeListener);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
