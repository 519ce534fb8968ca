/*
 * Dagger factory for the plain Retrofit. Each get() reads a client, the Gson and the
 * EndpointConfig from their providers and passes them to RetrofitModule.provideRetrofit through
 * the static helper, which throws NullPointerException on a null result. create() builds a new
 * factory around the given providers.
 */
package com.dranolio.nutrition.core.module.webservice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.dranolio.nutrition.core.module.EndpointConfig;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * Should supply the plain client; the Authorized client has the same type and is told apart only
   * by its qualifier.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), endpointConfigProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider, endpointConfigProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient okHttpClient,
      Gson gson, EndpointConfig endpointConfig) {
    Retrofit retrofit = instance.provideRetrofit(okHttpClient, gson, endpointConfig);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
