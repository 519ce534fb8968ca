package com.dranolio.nutrition.core.module;

import androidx.core.content.g_2;

import b5.b_2;

import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.network.AuthenticationInterceptor;
import com.dranolio.core.util.Ticker;

import e7.x_2;

import g6.a_2;

/**
 * Supplies the module's interceptor, typed x_2, built from a token manager, ticker, auth service
 * and logout callback.
 */
public final class CoreUserModule_ProvideAuthInterceptorFactory implements b_2<x_2> {
  private final CoreUserModule module;

  private final a_2<TokenManager> tokenManagerProvider;

  private final a_2<Ticker> tickerProvider;

  private final a_2<AuthenticationInterceptor.AuthenticationService> authenticationServiceProvider;

  private final a_2<LogoutCallback> logoutCallbackProvider;

  public CoreUserModule_ProvideAuthInterceptorFactory(CoreUserModule module,
      a_2<TokenManager> tokenManagerProvider,
      a_2<Ticker> tickerProvider,
      a_2<AuthenticationInterceptor.AuthenticationService> authenticationServiceProvider,
      a_2<LogoutCallback> logoutCallbackProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tickerProvider = tickerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.logoutCallbackProvider = logoutCallbackProvider;
  }

  public static CoreUserModule_ProvideAuthInterceptorFactory create(CoreUserModule module,
      a_2<TokenManager> tokenManagerProvider,
      a_2<Ticker> tickerProvider,
      a_2<AuthenticationInterceptor.AuthenticationService> authenticationServiceProvider,
      a_2<LogoutCallback> logoutCallbackProvider) {
    return new CoreUserModule_ProvideAuthInterceptorFactory(module, tokenManagerProvider, tickerProvider, authenticationServiceProvider, logoutCallbackProvider);
  }

  /**
   * Static form; argument order matches the module method. The module builds a new
   * AuthenticationInterceptor on every call, so each call returns a distinct object.
   */
  public static x_2 provideAuthInterceptor(CoreUserModule instance,
      TokenManager tokenManager, Ticker ticker, AuthenticationInterceptor.AuthenticationService service,
      LogoutCallback logoutCallback) {
    x_2 interceptor = instance.provideAuthInterceptor(tokenManager, ticker, service, logoutCallback);
    g_2.d(interceptor);
    return interceptor;
  }

  @Override
  public x_2 get() {
    // All four dependencies are fetched, each from its own field, before the module is called.
    return provideAuthInterceptor(module, tokenManagerProvider.get(), tickerProvider.get(), authenticationServiceProvider.get(), logoutCallbackProvider.get());
  }
}
