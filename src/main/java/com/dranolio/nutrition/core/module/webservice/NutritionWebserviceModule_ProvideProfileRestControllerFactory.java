/*
 * Hands out ProfileRestController instances by fetching a Retrofit from its provider and passing
 * it to the module's provideProfileRestController. The result passes a null check before it is
 * returned.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.profile.webservice.ProfileRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NutritionWebserviceModule_ProvideProfileRestControllerFactory implements Factory<ProfileRestController> {
  private final NutritionWebserviceModule module;

  /**
   * Resolved lazily on each get(), not when the factory is created, so the authorized Retrofit
   * binding is needed only at request time.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NutritionWebserviceModule_ProvideProfileRestControllerFactory(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileRestController get() {
    // No controller is cached, so every call goes back to the module.
    return provideProfileRestController(module, retrofitProvider.get());
  }

  public static NutritionWebserviceModule_ProvideProfileRestControllerFactory create(
      NutritionWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    // Stores the module and provider in a new factory without checking them.
    return new NutritionWebserviceModule_ProvideProfileRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by direct callers. The controller passes through Preconditions.checkNotNullFromProvides.
   */
  public static ProfileRestController provideProfileRestController(NutritionWebserviceModule instance,
      Retrofit retrofit) {
    ProfileRestController controller = instance.provideProfileRestController(retrofit);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
