package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.SharedPrefsMessagesStorage;

import g6.a_2;

/**
 * Exposes SharedPrefsMessagesStorage as MessagesStorage. The module returns its argument, so
 * callers get exactly what implProvider gives, and the storage is shared only if that provider
 * shares it.
 */
public final class PersistenceModule_ProvideMessagesDataStorageFactory implements b_2<MessagesStorage> {
  private final PersistenceModule module;

  private final a_2<SharedPrefsMessagesStorage> implProvider;

  public PersistenceModule_ProvideMessagesDataStorageFactory(PersistenceModule module,
      a_2<SharedPrefsMessagesStorage> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MessagesStorage get() {
    return provideMessagesDataStorage(module, implProvider.get());
  }

  public static PersistenceModule_ProvideMessagesDataStorageFactory create(PersistenceModule module,
      a_2<SharedPrefsMessagesStorage> implProvider) {
    return new PersistenceModule_ProvideMessagesDataStorageFactory(module, implProvider);
  }

  /**
   * Static form for a caller that already holds the storage.
   */
  public static MessagesStorage provideMessagesDataStorage(PersistenceModule instance,
      SharedPrefsMessagesStorage sharedPrefsMessagesStorage) {
    MessagesStorage storage = instance.provideMessagesDataStorage(sharedPrefsMessagesStorage);
    g_2.d(storage);
    return storage;
  }
}
