package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListRestController;

import g6.a_2;

import retrofit2.Retrofit;

/**
 * Supplies a ShoppingListRestController built by UserWebserviceModule from the Retrofit that
 * retrofitProvider returns.
 */
public final class UserWebserviceModule_ProvideShoppingListRestControllerFactory implements b_2<ShoppingListRestController> {
  private final UserWebserviceModule module;

  private final a_2<Retrofit> retrofitProvider;

  public UserWebserviceModule_ProvideShoppingListRestControllerFactory(UserWebserviceModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserWebserviceModule_ProvideShoppingListRestControllerFactory create(UserWebserviceModule module, a_2<Retrofit> retrofitProvider) {
    return new UserWebserviceModule_ProvideShoppingListRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a Retrofit can build the controller without a factory
   * instance.
   */
  public static ShoppingListRestController provideShoppingListRestController(UserWebserviceModule instance,
      Retrofit retrofit) {
    ShoppingListRestController controller = instance.provideShoppingListRestController(retrofit);
    g_2.d(controller);
    return controller;
  }

  /**
   * Asks retrofitProvider for a Retrofit on every call, then hands it to the module.
   */
  @Override
  public ShoppingListRestController get() {
    return provideShoppingListRestController(module, retrofitProvider.get());
  }
}
