/*
 * Supplies a ClaimRestController to the dependency graph by asking UserWebserviceModule to build
 * one from a Retrofit instance. Each get() pulls Retrofit from its provider again and asks the
 * module afresh, so whether callers share one controller depends on the module and the component,
 * not on this factory.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.user.subscription.ClaimRestController;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserWebserviceModule_ProvideClaimRestControllerFactory implements Factory<ClaimRestController> {
  private final UserWebserviceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserWebserviceModule_ProvideClaimRestControllerFactory(UserWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static UserWebserviceModule_ProvideClaimRestControllerFactory create(UserWebserviceModule module, Provider<Retrofit> retrofitProvider) {
    return new UserWebserviceModule_ProvideClaimRestControllerFactory(module, retrofitProvider);
  }

  public static ClaimRestController provideClaimRestController(UserWebserviceModule instance, Retrofit retrofit) {
    ClaimRestController controller = instance.provideClaimRestController(retrofit);
    // Throws if the module returned null, so a null controller never reaches whoever injects it.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }

  @Override
  public ClaimRestController get() {
    // Resolves Retrofit lazily here, not at construction, so the Retrofit binding is only needed
    // once a controller is requested.
    return provideClaimRestController(module, retrofitProvider.get());
  }
}
