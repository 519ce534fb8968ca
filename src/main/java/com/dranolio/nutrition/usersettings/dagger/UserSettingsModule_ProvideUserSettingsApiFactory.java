/*
 * Adapts the module's UserStatusApi method to Dagger's Factory interface, resolving Retrofit from
 * its provider each time get() is called.
 */
package com.dranolio.nutrition.usersettings.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.userstatus.interfaces.UserStatusApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSettingsModule_ProvideUserSettingsApiFactory implements Factory<UserStatusApi> {
  private final UserSettingsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserSettingsModule_ProvideUserSettingsApiFactory(UserSettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserStatusApi get() {
    // No caching: every get() fetches a Retrofit and builds a new API object.
    return provideUserSettingsApi(module, retrofitProvider.get());
  }

  public static UserSettingsModule_ProvideUserSettingsApiFactory create(UserSettingsModule module,
      Provider<Retrofit> retrofitProvider) {
    // Only wraps the constructor; no provider is resolved until get().
    return new UserSettingsModule_ProvideUserSettingsApiFactory(module, retrofitProvider);
  }

  /**
   * Lets callers reach the module method without a factory instance. The result goes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static UserStatusApi provideUserSettingsApi(UserSettingsModule instance,
      Retrofit retrofit) {
    UserStatusApi api = instance.provideUserSettingsApi(retrofit);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
