/*
 * Dagger factory for RetrofitAccountApi: it keeps four providers and, on each get(), pulls a value
 * from every one and builds a fresh RetrofitAccountApi through newInstance.
 */
package com.dranolio.core.user.auth;

import dagger.internal.Factory;

import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitAccountApi_Factory implements Factory<RetrofitAccountApi> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the locale string that the RetrofitAccountApi constructor receives under the
   * ApiLocale qualifier.
   */
  private final Provider<String> localeProvider;

  private final Provider<AppSource> appSourceProvider;

  private final Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider;

  public RetrofitAccountApi_Factory(Provider<Retrofit> retrofitProvider,
      Provider<String> localeProvider, Provider<AppSource> appSourceProvider,
      Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider) {
    this.retrofitProvider = retrofitProvider;
    this.localeProvider = localeProvider;
    this.appSourceProvider = appSourceProvider;
    this.dranolioApiExceptionFuncProvider = dranolioApiExceptionFuncProvider;
  }

  @Override
  public RetrofitAccountApi get() {
    // Provider values are read on every call, so nothing is cached here and each result is a new
    // instance with its own Retrofit service.
    return newInstance(retrofitProvider.get(), localeProvider.get(), appSourceProvider.get(), dranolioApiExceptionFuncProvider.get());
  }

  public static RetrofitAccountApi_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<String> localeProvider,
      Provider<AppSource> appSourceProvider,
      Provider<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider) {
    return new RetrofitAccountApi_Factory(retrofitProvider, localeProvider, appSourceProvider, dranolioApiExceptionFuncProvider);
  }

  /**
   * Lets callers build the API directly from concrete values, bypassing the providers.
   */
  public static RetrofitAccountApi newInstance(Retrofit retrofit, String locale, AppSource appSource,
      DranolioApiExceptionFunc dranolioApiExceptionFunc) {
    return new RetrofitAccountApi(retrofit, locale, appSource, dranolioApiExceptionFunc);
  }
}
