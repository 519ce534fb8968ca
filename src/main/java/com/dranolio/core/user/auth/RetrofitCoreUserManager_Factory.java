/*
 * Dagger factory for RetrofitCoreUserManager: it holds seven providers, and get() reads each one
 * per call and passes the values to newInstance in constructor order. create() wraps a given set
 * of providers, and newInstance builds the manager directly from concrete values.
 */
package com.dranolio.core.user.auth;

import dagger.internal.Factory;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CredentialsPersister;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.profile.interfaces.ProfileApi;
import com.dranolio.core.util.Ticker;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitCoreUserManager_Factory implements Factory<RetrofitCoreUserManager> {
  /**
   * Providers are stored rather than their values, so every dependency is resolved again on each
   * get().
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider;

  private final Provider<DranolioTracking> trackingProvider;

  private final Provider<CredentialsPersister> credentialsPersisterProvider;

  private final Provider<Ticker> tickerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<ProfileApi> profileApiProvider;

  public RetrofitCoreUserManager_Factory(Provider<Retrofit> retrofitProvider,
      Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider,
      Provider<DranolioTracking> trackingProvider,
      Provider<CredentialsPersister> credentialsPersisterProvider,
      Provider<Ticker> tickerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<ProfileApi> profileApiProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dranolioApiExceptionFuncProvider = dranolioApiExceptionFuncProvider;
    this.trackingProvider = trackingProvider;
    this.credentialsPersisterProvider = credentialsPersisterProvider;
    this.tickerProvider = tickerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public RetrofitCoreUserManager get() {
    // Each call yields a new manager, and because the constructor calls loadCredentials, each one
    // reads the persisted credentials and writes the id token, refresh token and user id into the
    // TokenManager it receives.
    return newInstance(retrofitProvider.get(), dranolioApiExceptionFuncProvider.get(), trackingProvider.get(), credentialsPersisterProvider.get(), tickerProvider.get(), tokenManagerProvider.get(), profileApiProvider.get());
  }

  public static RetrofitCoreUserManager_Factory create(
      Provider<Retrofit> retrofitProvider,
      Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider,
      Provider<DranolioTracking> trackingProvider,
      Provider<CredentialsPersister> credentialsPersisterProvider,
      Provider<Ticker> tickerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<ProfileApi> profileApiProvider) {
    // Arguments must keep the constructor's parameter order; every provider here has a distinct
    // type, so a swap would fail to compile rather than miswire a dependency.
    return new RetrofitCoreUserManager_Factory(retrofitProvider, dranolioApiExceptionFuncProvider, trackingProvider, credentialsPersisterProvider, tickerProvider, tokenManagerProvider, profileApiProvider);
  }

  /**
   * The persister arrives under the parameter name credentialsProvider and is stored as the
   * manager's credentialsPersister.
   */
  public static RetrofitCoreUserManager newInstance(Retrofit retrofit,
      DranolioApiExceptionFunc dranolioApiExceptionFunc, DranolioTracking tracking,
      CredentialsPersister credentialsProvider, Ticker ticker, TokenManager tokenManager,
      ProfileApi profileApi) {
    return new RetrofitCoreUserManager(retrofit, dranolioApiExceptionFunc, tracking, credentialsProvider, ticker, tokenManager, profileApi);
  }
}
