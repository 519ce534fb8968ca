/*
 * Dagger factory for RetrofitProfileApi: it holds providers for the Retrofit instance and the API
 * exception function, and on each get it pulls both and passes them to the RetrofitProfileApi
 * constructor.
 */
package com.dranolio.core.user.profile;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import retrofit2.Retrofit;

public final class RetrofitProfileApi_Factory implements Factory<RetrofitProfileApi> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider;

  public RetrofitProfileApi_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dranolioApiExceptionFuncProvider = dranolioApiExceptionFuncProvider;
  }

  @Override
  public RetrofitProfileApi get() {
    // Both providers are called on every get, so each call builds a new RetrofitProfileApi from
    // whatever the providers return at that moment.
    return newInstance(retrofitProvider.get(), dranolioApiExceptionFuncProvider.get());
  }

  public static RetrofitProfileApi_Factory create(
      Provider<Retrofit> retrofitProvider,
      Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider) {
    return new RetrofitProfileApi_Factory(retrofitProvider, dranolioApiExceptionFuncProvider);
  }

  /**
   * Builds from dependencies the caller has already resolved, without going through the providers.
   */
  public static RetrofitProfileApi newInstance(
      Retrofit retrofit,
      DranolioApiExceptionFunc dranolioApiExceptionFunc) {
    return new RetrofitProfileApi(retrofit, dranolioApiExceptionFunc);
  }
}
