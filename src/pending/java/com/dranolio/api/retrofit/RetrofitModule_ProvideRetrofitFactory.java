package com.dranolio.api.retrofit;

import androidx.core.content.g_2;

import e7.a0_2;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

import b5.b_2;
import g6.a_2;

/**
 * Builds the plain Retrofit through the static RetrofitModule method; no result is kept here.
 */
public final class RetrofitModule_ProvideRetrofitFactory implements b_2<Retrofit> {
    private final a_2<String> endpointProvider;
    private final a_2<List<Converter.Factory>> factoriesProvider;
    private final a_2<a0_2> okHttpClientProvider;

    /**
     * Order is client, converter factories, endpoint; create and get follow it.
     */
    public RetrofitModule_ProvideRetrofitFactory(a_2<a0_2> dependencyProvider, a_2<List<Converter.Factory>> dependencyProvider2, a_2<String> dependencyProvider3) {
        this.okHttpClientProvider = dependencyProvider;
        this.factoriesProvider = dependencyProvider2;
        this.endpointProvider = dependencyProvider3;
    }

    public static RetrofitModule_ProvideRetrofitFactory create(a_2<a0_2> dependencyProvider, a_2<List<Converter.Factory>> dependencyProvider2, a_2<String> dependencyProvider3) {
        return new RetrofitModule_ProvideRetrofitFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * Static entry for callers with the dependencies at hand.
     */
    public static Retrofit provideRetrofit(a0_2 okHttpClient, List<Converter.Factory> list, String str) {
        Retrofit retrofit = RetrofitModule.provideRetrofit(okHttpClient, list, str);
        g_2.d(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.okHttpClientProvider.get(), this.factoriesProvider.get(), this.endpointProvider.get());
    }
}
