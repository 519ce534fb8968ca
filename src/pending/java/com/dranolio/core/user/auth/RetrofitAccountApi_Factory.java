package com.dranolio.core.user.auth;

import dagger.internal.Factory;

import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import g6.a_2;

import retrofit2.Retrofit;

/**
 * Stores the four providers without reading them. Each get() reads all four and constructs a new
 * RetrofitAccountApi.
 */
public final class RetrofitAccountApi_Factory implements Factory<RetrofitAccountApi> {
  private final a_2<Retrofit> retrofitProvider;

  private final a_2<String> localeProvider;

  private final a_2<AppSource> appSourceProvider;

  private final a_2<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider;

  public RetrofitAccountApi_Factory(a_2<Retrofit> retrofitProvider,
      a_2<String> localeProvider, a_2<AppSource> appSourceProvider,
      a_2<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider) {
    this.retrofitProvider = retrofitProvider;
    this.localeProvider = localeProvider;
    this.appSourceProvider = appSourceProvider;
    this.dranolioApiExceptionFuncProvider = dranolioApiExceptionFuncProvider;
  }

  @Override
  public RetrofitAccountApi get() {
    // Provider order must match newInstance: Retrofit, locale, app source, then the exception
    // func. Locale is the only String, so it cannot be swapped silently with another argument.
    return newInstance(retrofitProvider.get(), localeProvider.get(), appSourceProvider.get(), dranolioApiExceptionFuncProvider.get());
  }

  public static RetrofitAccountApi_Factory create(
      a_2<Retrofit> retrofitProvider, a_2<String> localeProvider,
      a_2<AppSource> appSourceProvider,
      a_2<DranolioApiExceptionFunc> dranolioApiExceptionFuncProvider) {
    return new RetrofitAccountApi_Factory(retrofitProvider, localeProvider, appSourceProvider, dranolioApiExceptionFuncProvider);
  }

  public static RetrofitAccountApi newInstance(Retrofit retrofit, String locale, AppSource appSource,
      DranolioApiExceptionFunc dranolioApiExceptionFunc) {
    return new RetrofitAccountApi(retrofit, locale, appSource, dranolioApiExceptionFunc);
  }
}
