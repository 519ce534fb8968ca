/*
 * Lets a Dagger graph create SharedPrefsMessagesStorage. create wraps the two providers, and each
 * get() asks both for their current values and passes them to newInstance, which calls the
 * constructor. Whether instances are shared depends on the graph's scoping, not on this factory.
 */
package com.dranolio.nutrition.messages;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SharedPrefsMessagesStorage for dependency injection and reads the providers again on each get().
 */
public final class SharedPrefsMessagesStorage_Factory implements Factory<SharedPrefsMessagesStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Gson> gsonProvider;

  public SharedPrefsMessagesStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SharedPrefsMessagesStorage get() {
    // Each call builds a new storage; the providers are read at call time, not when the factory is
    // constructed.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static SharedPrefsMessagesStorage_Factory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new SharedPrefsMessagesStorage_Factory(sharedPreferencesProvider, gsonProvider);
  }

  /** Proxies {@link SharedPrefsMessagesStorage#SharedPrefsMessagesStorage}. */
  public static SharedPrefsMessagesStorage newInstance(SharedPreferences sharedPreferences, Gson gson) {
    return new SharedPrefsMessagesStorage(sharedPreferences, gson);
  }
}
