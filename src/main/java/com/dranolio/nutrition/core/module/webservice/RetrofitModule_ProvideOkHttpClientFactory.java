/*
 * Dagger factory for the plain OkHttpClient. Each get() reads the network interceptor set and the
 * ordinary interceptor set from their providers and hands both to
 * RetrofitModule.provideOkHttpClient through the static helper, which throws NullPointerException
 * on a null result.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import java.util.Set;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  /**
   * Both set providers have the same type, so only their order in the constructor and in get()
   * keeps the network and ordinary sets apart; swapping them would compile.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module,
      Provider<Set<Interceptor>> networkInterceptorsProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, networkInterceptorsProvider.get(), interceptorsProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(
      RetrofitModule module,
      Provider<Set<Interceptor>> networkInterceptorsProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, networkInterceptorsProvider, interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(RetrofitModule instance,
      Set<Interceptor> networkInterceptors, Set<Interceptor> interceptors) {
    OkHttpClient client = instance.provideOkHttpClient(networkInterceptors, interceptors);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
