package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.auth.network.AuthenticationInterceptor;

import g6.a_2;

import retrofit2.Retrofit;

/**
 * Supplies the authentication service that the module creates from Retrofit.
 */
public final class CoreUserModule_ProvideAuthServiceFactory implements b_2<AuthenticationInterceptor.AuthenticationService> {
  private final CoreUserModule module;

  private final a_2<Retrofit> retrofitProvider;

  public CoreUserModule_ProvideAuthServiceFactory(CoreUserModule module,
      a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CoreUserModule_ProvideAuthServiceFactory create(CoreUserModule module,
      a_2<Retrofit> retrofitProvider) {
    return new CoreUserModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * Every call runs retrofit.create again, so each result is a separate proxy object for the
   * service interface.
   */
  public static AuthenticationInterceptor.AuthenticationService provideAuthService(CoreUserModule instance, Retrofit retrofit) {
    AuthenticationInterceptor.AuthenticationService service = instance.provideAuthService(retrofit);
    g_2.d(service);
    return service;
  }

  @Override
  public AuthenticationInterceptor.AuthenticationService get() {
    return provideAuthService(module, retrofitProvider.get());
  }
}
