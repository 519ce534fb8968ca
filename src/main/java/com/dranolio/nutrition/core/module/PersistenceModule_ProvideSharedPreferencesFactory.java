/*
 * Supplies SharedPreferences by resolving the BaseApplication and calling
 * PersistenceModule.provideSharedPreferences, which opens the app-private file named
 * preferences.dranolio.nutrition. Android returns one shared instance per file name, so repeated
 * get() calls open no second copy even though this factory caches nothing. A null result throws
 * NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.BaseApplication;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PersistenceModule module;

  /**
   * Read on every get(); the file is opened through whichever application instance it yields.
   */
  private final Provider<BaseApplication> applicationProvider;

  public PersistenceModule_ProvideSharedPreferencesFactory(PersistenceModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static PersistenceModule_ProvideSharedPreferencesFactory create(PersistenceModule module,
      Provider<BaseApplication> applicationProvider) {
    return new PersistenceModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(PersistenceModule instance,
      BaseApplication application) {
    SharedPreferences preferences = instance.provideSharedPreferences(application);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
