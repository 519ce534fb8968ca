package com.dranolio.nutrition.core.module;

import android.content.SharedPreferences;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.core.BaseApplication;

import g6.a_2;

/**
 * Supplies the app's preferences file. Repeated get() calls reach the same file, because Android
 * keeps one SharedPreferences object per name within a process.
 */
public final class PersistenceModule_ProvideSharedPreferencesFactory implements b_2<SharedPreferences> {
  private final PersistenceModule module;

  private final a_2<BaseApplication> applicationProvider;

  public PersistenceModule_ProvideSharedPreferencesFactory(PersistenceModule module,
      a_2<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static PersistenceModule_ProvideSharedPreferencesFactory create(PersistenceModule module,
      a_2<BaseApplication> applicationProvider) {
    return new PersistenceModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * Static variant that takes the application directly.
   */
  public static SharedPreferences provideSharedPreferences(PersistenceModule instance,
      BaseApplication application) {
    SharedPreferences preferences = instance.provideSharedPreferences(application);
    g_2.d(preferences);
    return preferences;
  }
}
