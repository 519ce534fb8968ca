/*
 * Supplies a PurchaseRestController by passing a Retrofit instance from its provider to
 * UserWebserviceModule's provides method. The static create and providePurchaseRestController
 * methods let callers build the factory or run the provision directly, while get() combines both
 * steps and checks that the module did not return null.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.purchase.webservice.PurchaseRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserWebserviceModule_ProvidePurchaseRestControllerFactory implements Factory<PurchaseRestController> {
  private final UserWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserWebserviceModule_ProvidePurchaseRestControllerFactory(UserWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserWebserviceModule_ProvidePurchaseRestControllerFactory create(UserWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserWebserviceModule_ProvidePurchaseRestControllerFactory(module, retrofitProvider);
  }

  public static PurchaseRestController providePurchaseRestController(UserWebserviceModule instance,
      Retrofit retrofit) {
    PurchaseRestController controller = instance.providePurchaseRestController(retrofit);
    // Fails fast with an exception when the module returns null rather than handing null to an
    // injection site.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public PurchaseRestController get() {
    // A fresh Retrofit lookup happens on every call; scoping, if any, lives in the provider or
    // component.
    return providePurchaseRestController(module, retrofitProvider.get());
  }
}
