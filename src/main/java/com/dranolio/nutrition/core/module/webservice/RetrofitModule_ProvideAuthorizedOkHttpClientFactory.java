/*
 * Dagger factory for the Authorized OkHttpClient. Each get() reads the plain client, the
 * authorized interceptor set and the cache from their providers, then calls
 * RetrofitModule.provideAuthorizedOkHttpClient through the static helper, which throws
 * NullPointerException on a null result. Providers are read only at get() time, so nothing
 * upstream is built until a client is requested.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import java.util.Set;

public final class RetrofitModule_ProvideAuthorizedOkHttpClientFactory implements
    Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * Supplies the plain client that the authorized one is built from.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Set<Interceptor>> authorizedInterceptorsProvider;

  private final Provider<Cache> cacheProvider;

  public RetrofitModule_ProvideAuthorizedOkHttpClientFactory(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Set<Interceptor>> authorizedInterceptorsProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authorizedInterceptorsProvider = authorizedInterceptorsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory keeps no result, so each call runs the module method again.
    return provideAuthorizedOkHttpClient(module, okHttpClientProvider.get(), authorizedInterceptorsProvider.get(), cacheProvider.get());
  }

  public static RetrofitModule_ProvideAuthorizedOkHttpClientFactory create(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Set<Interceptor>> authorizedInterceptorsProvider,
      Provider<Cache> cacheProvider) {
    return new RetrofitModule_ProvideAuthorizedOkHttpClientFactory(module, okHttpClientProvider, authorizedInterceptorsProvider, cacheProvider);
  }

  public static OkHttpClient provideAuthorizedOkHttpClient(RetrofitModule instance,
      OkHttpClient okHttpClient, Set<Interceptor> authorizedInterceptors, Cache cache) {
    OkHttpClient client = instance.provideAuthorizedOkHttpClient(okHttpClient, authorizedInterceptors, cache);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
