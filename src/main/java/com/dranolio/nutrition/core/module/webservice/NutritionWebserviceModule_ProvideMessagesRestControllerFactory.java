/*
 * Provides the MessagesApi by passing a Retrofit from its provider to the module's
 * provideMessagesRestController and checking the result for null. The static method under that
 * name returns a MessagesApi and serves both get() and direct callers.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.messages.webservice.MessagesApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideMessagesRestControllerFactory implements Factory<MessagesApi> {
  private final NutritionWebserviceModule module;

  /**
   * Resolved on each get(), so the authorized Retrofit is needed only when a MessagesApi is
   * requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideMessagesRestControllerFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    // The factory caches nothing; each call delegates to the module again.
    return provideMessagesRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideMessagesRestControllerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideMessagesRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static MessagesApi provideMessagesRestController(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    MessagesApi api = instance.provideMessagesRestController(retrofit);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
