/*
 * Feeds four providers into CoreUserModule.provideAuthInterceptor. get() resolves the token
 * manager, ticker, auth service and logout callback in that order. It then calls the static
 * provideAuthInterceptor, which invokes the module and fails on a null result.
 */
package com.dranolio.nutrition.core.module;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.network.AuthenticationInterceptor;
import com.dranolio.core.util.Ticker;

import okhttp3.Interceptor;

import javax.inject.Provider;

/**
 * Supplies the module's interceptor, typed Interceptor, built from a token manager, ticker, auth service
 * and logout callback.
 */
public final class CoreUserModule_ProvideAuthInterceptorFactory implements Factory<Interceptor> {
  private final CoreUserModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Ticker> tickerProvider;

  /**
   * Supplies the auth service. In CoreUserModule that service is built through Retrofit.create.
   */
  private final Provider<AuthenticationInterceptor.AuthenticationService> authenticationServiceProvider;

  /**
   * Resolved last in get(). It is not reached if any earlier provider throws.
   */
  private final Provider<LogoutCallback> logoutCallbackProvider;

  public CoreUserModule_ProvideAuthInterceptorFactory(CoreUserModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<Ticker> tickerProvider,
      Provider<AuthenticationInterceptor.AuthenticationService> authenticationServiceProvider,
      Provider<LogoutCallback> logoutCallbackProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tickerProvider = tickerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.logoutCallbackProvider = logoutCallbackProvider;
  }

  public static CoreUserModule_ProvideAuthInterceptorFactory create(CoreUserModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<Ticker> tickerProvider,
      Provider<AuthenticationInterceptor.AuthenticationService> authenticationServiceProvider,
      Provider<LogoutCallback> logoutCallbackProvider) {
    return new CoreUserModule_ProvideAuthInterceptorFactory(module, tokenManagerProvider, tickerProvider, authenticationServiceProvider, logoutCallbackProvider);
  }

  /**
   * The module builds a new AuthenticationInterceptor from these four values, so each call here
   * returns a new interceptor.
   */
  public static Interceptor provideAuthInterceptor(CoreUserModule instance,
      TokenManager tokenManager, Ticker ticker, AuthenticationInterceptor.AuthenticationService service,
      LogoutCallback logoutCallback) {
    Interceptor interceptor = instance.provideAuthInterceptor(tokenManager, ticker, service, logoutCallback);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached in this class. Each get() resolves all four providers and builds a new
    // interceptor through the module.
    return provideAuthInterceptor(module, tokenManagerProvider.get(), tickerProvider.get(), authenticationServiceProvider.get(), logoutCallbackProvider.get());
  }
}
