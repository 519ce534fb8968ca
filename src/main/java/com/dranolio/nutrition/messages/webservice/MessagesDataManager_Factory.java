/*
 * Builds MessagesDataManager for dependency injection from three providers of its constructor
 * arguments. The static create() method wraps the providers in a factory. Each get() then reads
 * all three providers again and passes the results through newInstance to the constructor, so
 * every call yields a fresh manager built from whatever the providers return at that moment.
 */
package com.dranolio.nutrition.messages.webservice;

import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.messages.MessagesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessagesDataManager for dependency injection and reads the providers again on each get().
 */
public final class MessagesDataManager_Factory implements Factory<MessagesDataManager> {
  /**
   * Source of the API client, read on every get() rather than once at construction.
   */
  private final Provider<MessagesApi> messagesApiProvider;
  private final Provider<MessagesStorage> messagesStorageProvider;
  private final Provider<NutritionApiExceptionFunc> exceptionFuncProvider;

  public MessagesDataManager_Factory(Provider<MessagesApi> messagesApiProvider,
      Provider<MessagesStorage> messagesStorageProvider,
      Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
    this.messagesApiProvider = messagesApiProvider;
    this.messagesStorageProvider = messagesStorageProvider;
    this.exceptionFuncProvider = exceptionFuncProvider;
  }

  @Override
  public MessagesDataManager get() {
    // The providers are read in constructor order: API, storage, then error mapper. No instance is
    // cached here, so two get() calls give two distinct managers.
    return newInstance(messagesApiProvider.get(), messagesStorageProvider.get(), exceptionFuncProvider.get());
  }

  public static MessagesDataManager_Factory create(Provider<MessagesApi> messagesApiProvider,
      Provider<MessagesStorage> messagesStorageProvider,
      Provider<NutritionApiExceptionFunc> exceptionFuncProvider) {
    return new MessagesDataManager_Factory(messagesApiProvider, messagesStorageProvider, exceptionFuncProvider);
  }

  /** Proxies {@link MessagesDataManager#MessagesDataManager}. */
  public static MessagesDataManager newInstance(MessagesApi messagesApi, MessagesStorage messagesStorage,
      NutritionApiExceptionFunc exceptionFunc) {
    // Also lets callers that already hold the three dependencies build a manager without any
    // providers.
    return new MessagesDataManager(messagesApi, messagesStorage, exceptionFunc);
  }
}
