package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.purchase.webservice.PurchaseRestController;

import g6.a_2;

import retrofit2.Retrofit;

/**
 * Supplies a PurchaseRestController built by UserWebserviceModule from the Retrofit that
 * retrofitProvider returns.
 */
public final class UserWebserviceModule_ProvidePurchaseRestControllerFactory implements b_2<PurchaseRestController> {
  private final UserWebserviceModule module;

  private final a_2<Retrofit> retrofitProvider;

  public UserWebserviceModule_ProvidePurchaseRestControllerFactory(UserWebserviceModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserWebserviceModule_ProvidePurchaseRestControllerFactory create(UserWebserviceModule module, a_2<Retrofit> retrofitProvider) {
    return new UserWebserviceModule_ProvidePurchaseRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a Retrofit can build the controller without a factory
   * instance.
   */
  public static PurchaseRestController providePurchaseRestController(UserWebserviceModule instance,
      Retrofit retrofit) {
    PurchaseRestController controller = instance.providePurchaseRestController(retrofit);
    g_2.d(controller);
    return controller;
  }

  /**
   * Asks retrofitProvider for a Retrofit on every call, then hands it to the module.
   */
  @Override
  public PurchaseRestController get() {
    return providePurchaseRestController(module, retrofitProvider.get());
  }
}
