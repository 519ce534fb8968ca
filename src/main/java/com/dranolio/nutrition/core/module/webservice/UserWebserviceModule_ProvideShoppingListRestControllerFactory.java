/*
 * Supplies a ShoppingListRestController from UserWebserviceModule, using a Retrofit instance taken
 * from its provider at request time. The module holds the actual construction logic; this factory
 * only supplies its argument, rejects a null result and hands the controller on, so changing how
 * the controller is built means changing the module.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserWebserviceModule_ProvideShoppingListRestControllerFactory implements Factory<ShoppingListRestController> {
  private final UserWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserWebserviceModule_ProvideShoppingListRestControllerFactory(UserWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserWebserviceModule_ProvideShoppingListRestControllerFactory create(UserWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserWebserviceModule_ProvideShoppingListRestControllerFactory(module, retrofitProvider);
  }

  public static ShoppingListRestController provideShoppingListRestController(UserWebserviceModule instance,
      Retrofit retrofit) {
    ShoppingListRestController controller = instance.provideShoppingListRestController(retrofit);
    // A null from the module's provides method throws here instead of spreading into injected
    // fields.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public ShoppingListRestController get() {
    // Each call asks the module again, so any caching must come from the surrounding component.
    return provideShoppingListRestController(module, retrofitProvider.get());
  }
}
