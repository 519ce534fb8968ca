/*
 * Supplies MessagesStorage by resolving a SharedPrefsMessagesStorage and passing it to
 * PersistenceModule.provideMessagesDataStorage, which returns that same object under the interface
 * type. get() resolves the provider on each call and keeps nothing, so any sharing of instances
 * comes only from the provider. A null from the module makes checkNotNullFromProvides throw
 * NullPointerException.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.messages.MessagesStorage;
import com.dranolio.nutrition.messages.SharedPrefsMessagesStorage;

import javax.inject.Provider;

public final class PersistenceModule_ProvideMessagesDataStorageFactory implements Factory<MessagesStorage> {
  private final PersistenceModule module;

  private final Provider<SharedPrefsMessagesStorage> implProvider;

  public PersistenceModule_ProvideMessagesDataStorageFactory(PersistenceModule module,
      Provider<SharedPrefsMessagesStorage> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MessagesStorage get() {
    return provideMessagesDataStorage(module, implProvider.get());
  }

  public static PersistenceModule_ProvideMessagesDataStorageFactory create(PersistenceModule module,
      Provider<SharedPrefsMessagesStorage> implProvider) {
    return new PersistenceModule_ProvideMessagesDataStorageFactory(module, implProvider);
  }

  /**
   * Static path for callers that already hold the implementation. The module adds no wrapper, so
   * the argument is exactly what is returned.
   */
  public static MessagesStorage provideMessagesDataStorage(PersistenceModule instance,
      SharedPrefsMessagesStorage sharedPrefsMessagesStorage) {
    MessagesStorage storage = instance.provideMessagesDataStorage(sharedPrefsMessagesStorage);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
