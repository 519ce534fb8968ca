package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import di.Factory;

import com.dranolio.nutrition.messages.webservice.MessagesApi;

import inject.DependencyProvider;

import retrofit2.Retrofit;

/**
 * The binding type is MessagesApi, even though the method name says RestController.
 */
public final class NutritionWebserviceModule_ProvideMessagesRestControllerFactory implements Factory<MessagesApi> {
  private final NutritionWebserviceModule module;

  private final DependencyProvider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideMessagesRestControllerFactory(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessagesApi get() {
    return provideMessagesRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideMessagesRestControllerFactory create(
      NutritionWebserviceModule module, DependencyProvider<Retrofit> retrofitProvider) {
    return new NutritionWebserviceModule_ProvideMessagesRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The result passes through g_2.d.
   */
  public static MessagesApi provideMessagesRestController(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    MessagesApi api = instance.provideMessagesRestController(retrofit);
    g_2.d(api);
    return api;
  }
}
