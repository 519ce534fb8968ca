package com.dranolio.nutrition.core.module.webservice;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.nutrition.user.subscription.ClaimRestController;

import g6.a_2;

import retrofit2.Retrofit;

/**
 * Supplies a ClaimRestController built by UserWebserviceModule from the Retrofit that
 * retrofitProvider returns.
 */
public final class UserWebserviceModule_ProvideClaimRestControllerFactory implements b_2<ClaimRestController> {
  private final UserWebserviceModule module;

  private final a_2<Retrofit> retrofitProvider;

  public UserWebserviceModule_ProvideClaimRestControllerFactory(UserWebserviceModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserWebserviceModule_ProvideClaimRestControllerFactory create(UserWebserviceModule module, a_2<Retrofit> retrofitProvider) {
    return new UserWebserviceModule_ProvideClaimRestControllerFactory(module, retrofitProvider);
  }

  /**
   * Static, so a caller that already holds a Retrofit can build the controller without a factory
   * instance.
   */
  public static ClaimRestController provideClaimRestController(UserWebserviceModule instance, Retrofit retrofit) {
    ClaimRestController controller = instance.provideClaimRestController(retrofit);
    g_2.d(controller);
    return controller;
  }

  /**
   * Asks retrofitProvider for a Retrofit on every call, then hands it to the module.
   */
  @Override
  public ClaimRestController get() {
    return provideClaimRestController(module, retrofitProvider.get());
  }
}
