/*
 * Produces the OnSharedPreferenceChangeListener binding by resolving the API, context and network
 * manager on each get() and passing them to the module, which returns a
 * UserSettingsPreferenceChangeListener. Because nothing is cached, each injection of the interface
 * gets a separate listener instance.
 */
package com.dranolio.nutrition.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.nutrition.util.network.NetworkManager;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory implements Factory<OnSharedPreferenceChangeListener> {
  private final UserSettingsModule module;

  private final Provider<UserStatusApi> userStatusApiProvider;

  private final Provider<Context> contextProvider;

  /**
   * Resolved with the others on each get(); the listener keeps it to check connectivity on every
   * preference change.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  public UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(
      UserSettingsModule module, Provider<UserStatusApi> userStatusApiProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.userStatusApiProvider = userStatusApiProvider;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public OnSharedPreferenceChangeListener get() {
    return provideUserSettingsPreferenceChangeListener(module, userStatusApiProvider.get(), contextProvider.get(), networkManagerProvider.get());
  }

  public static UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory create(
      UserSettingsModule module, Provider<UserStatusApi> userStatusApiProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {
    // Wraps the constructor only; no provider is resolved until get().
    return new UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(module, userStatusApiProvider, contextProvider, networkManagerProvider);
  }

  public static OnSharedPreferenceChangeListener provideUserSettingsPreferenceChangeListener(
      UserSettingsModule instance, UserStatusApi userStatusApi, Context context,
      NetworkManager networkManager) {
    // The module returns the concrete listener typed as the interface, so injectors see only
    // OnSharedPreferenceChangeListener.
    OnSharedPreferenceChangeListener listener = instance.provideUserSettingsPreferenceChangeListener(userStatusApi, context, networkManager);
    // A null listener from the module is rejected here, before any manager could register it.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
