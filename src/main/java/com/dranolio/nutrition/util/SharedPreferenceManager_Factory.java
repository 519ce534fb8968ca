/*
 * Dagger factory for SharedPreferenceManager. It holds one provider per constructor argument and,
 * on each get(), pulls values from them and calls the constructor. Because the constructor
 * registers a broadcast receiver, each instance it produces registers its own.
 */
package com.dranolio.nutrition.util;

import android.content.SharedPreferences;

import com.dranolio.nutrition.core.BaseApplication;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferenceManager_Factory
    implements Factory<SharedPreferenceManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<Gson> gsonProvider;

  public SharedPreferenceManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPreferenceManager get() {
    return new SharedPreferenceManager(
        sharedPreferencesProvider.get(),
        applicationProvider.get(), 
        gsonProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static SharedPreferenceManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BaseApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    return new SharedPreferenceManager_Factory(sharedPreferencesProvider, applicationProvider, gsonProvider);
  }

  /** Proxies a call to com.dranolio.nutrition.util.SharedPreferenceManager's constructor. */
  public static SharedPreferenceManager newInstance(
      SharedPreferences sharedPreferences, BaseApplication application, Gson gson) {
    // Skips the providers entirely, so the caller supplies the three dependencies directly.
    return new SharedPreferenceManager(sharedPreferences, application, gson);
  }
}
