package com.dranolio.nutrition.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import androidx.core.content.g_2;

import factory.Factory;

import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;
import com.dranolio.nutrition.util.network.NetworkManager;

import inject.DependencyProvider;

/**
 * Creates a fresh listener on every get().
 */
public final class UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory implements Factory<OnSharedPreferenceChangeListener> {
  private final UserSettingsModule module;

  private final DependencyProvider<UserStatusApi> userStatusApiProvider;

  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<NetworkManager> networkManagerProvider;

  public UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(
      UserSettingsModule module, DependencyProvider<UserStatusApi> userStatusApiProvider,
      DependencyProvider<Context> contextProvider,
      DependencyProvider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.userStatusApiProvider = userStatusApiProvider;
    this.contextProvider = contextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public OnSharedPreferenceChangeListener get() {
    // The module method takes the API first and the context second, unlike the manager factory,
    // which takes the context first.
    return provideUserSettingsPreferenceChangeListener(module, userStatusApiProvider.get(), contextProvider.get(), networkManagerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public static UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory create(
      UserSettingsModule module, DependencyProvider<UserStatusApi> userStatusApiProvider,
      DependencyProvider<Context> contextProvider,
      DependencyProvider<NetworkManager> networkManagerProvider) {
    return new UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(module, userStatusApiProvider, contextProvider, networkManagerProvider);
  }

  public static OnSharedPreferenceChangeListener provideUserSettingsPreferenceChangeListener(
      UserSettingsModule instance, UserStatusApi userStatusApi, Context context,
      NetworkManager networkManager) {
    OnSharedPreferenceChangeListener listener = instance.provideUserSettingsPreferenceChangeListener(userStatusApi, context, networkManager);
    g_2.d(listener);
    return listener;
  }
}
