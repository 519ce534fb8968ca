/*
 * Supplies UserDataStorage by resolving a SharedPreferenceManager and passing it to
 * PersistenceModule.provideUserDataStorage, which returns the manager unchanged as the interface.
 * The result is therefore the same object the provider returned. The factory adds only the null
 * check, which throws NullPointerException, and keeps no instance between calls.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.dranolio.nutrition.util.UserDataStorage;

import javax.inject.Provider;

public final class PersistenceModule_ProvideUserDataStorageFactory implements Factory<UserDataStorage> {
  private final PersistenceModule module;

  private final Provider<SharedPreferenceManager> implProvider;

  public PersistenceModule_ProvideUserDataStorageFactory(PersistenceModule module,
      Provider<SharedPreferenceManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserDataStorage get() {
    return provideUserDataStorage(module, implProvider.get());
  }

  public static PersistenceModule_ProvideUserDataStorageFactory create(PersistenceModule module,
      Provider<SharedPreferenceManager> implProvider) {
    return new PersistenceModule_ProvideUserDataStorageFactory(module, implProvider);
  }

  /**
   * Static form usable without building a factory, for callers that already hold the manager.
   */
  public static UserDataStorage provideUserDataStorage(PersistenceModule instance,
      SharedPreferenceManager sharedPreferenceManager) {
    UserDataStorage storage = instance.provideUserDataStorage(sharedPreferenceManager);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
