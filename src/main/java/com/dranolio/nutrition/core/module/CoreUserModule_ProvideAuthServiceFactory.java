/*
 * Obtains AuthenticationInterceptor.AuthenticationService from CoreUserModule. get() resolves a
 * Retrofit and passes it to the static provideAuthService, which calls the module and rejects
 * null.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.network.AuthenticationInterceptor;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreUserModule_ProvideAuthServiceFactory implements Factory<AuthenticationInterceptor.AuthenticationService> {
  private final CoreUserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreUserModule_ProvideAuthServiceFactory(CoreUserModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CoreUserModule_ProvideAuthServiceFactory create(CoreUserModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreUserModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * Through the module, the result comes from retrofit.create for the AuthenticationService
   * interface. A null result throws NullPointerException.
   */
  public static AuthenticationInterceptor.AuthenticationService provideAuthService(CoreUserModule instance, Retrofit retrofit) {
    AuthenticationInterceptor.AuthenticationService service = instance.provideAuthService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public AuthenticationInterceptor.AuthenticationService get() {
    // Retrofit is fetched on every call, and the module creates the service from it each time.
    return provideAuthService(module, retrofitProvider.get());
  }
}
