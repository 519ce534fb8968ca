package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.util.SharedPreferenceManager;
import com.dranolio.nutrition.util.UserDataStorage;

import g6.a_2;

/**
 * Exposes SharedPreferenceManager as UserDataStorage. The module hands its argument back, so the
 * result is whatever implProvider returns, not a wrapper.
 */
public final class PersistenceModule_ProvideUserDataStorageFactory implements b_2<UserDataStorage> {
  private final PersistenceModule module;

  private final a_2<SharedPreferenceManager> implProvider;

  public PersistenceModule_ProvideUserDataStorageFactory(PersistenceModule module,
      a_2<SharedPreferenceManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserDataStorage get() {
    return provideUserDataStorage(module, implProvider.get());
  }

  public static PersistenceModule_ProvideUserDataStorageFactory create(PersistenceModule module,
      a_2<SharedPreferenceManager> implProvider) {
    return new PersistenceModule_ProvideUserDataStorageFactory(module, implProvider);
  }

  /**
   * Static form for a caller that already holds the manager.
   */
  public static UserDataStorage provideUserDataStorage(PersistenceModule instance,
      SharedPreferenceManager sharedPreferenceManager) {
    UserDataStorage storage = instance.provideUserDataStorage(sharedPreferenceManager);
    g_2.d(storage);
    return storage;
  }
}
