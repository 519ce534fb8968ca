package com.dranolio.api.retrofit;

import androidx.core.content.g_2;

import e7.a0_2;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

import b5.b_2;
import g6.a_2;

/**
 * Builds the authorized Retrofit through the companion object of RetrofitModule; nothing is
 * stored, so every get calls through again.
 */
public final class RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory implements b_2<Retrofit> {
    private final a_2<String> endpointProvider;
    private final a_2<List<Converter.Factory>> factoriesProvider;
    private final a_2<a0_2> okHttpClientProvider;

    /**
     * Parameter order is client, converter factories, endpoint; create and get rely on the same
     * order.
     */
    public RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory(a_2<a0_2> dependencyProvider, a_2<List<Converter.Factory>> dependencyProvider2, a_2<String> dependencyProvider3) {
        this.okHttpClientProvider = dependencyProvider;
        this.factoriesProvider = dependencyProvider2;
        this.endpointProvider = dependencyProvider3;
    }

    public static RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory create(a_2<a0_2> dependencyProvider, a_2<List<Converter.Factory>> dependencyProvider2, a_2<String> dependencyProvider3) {
        return new RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    /**
     * Static form, so callers with ready dependencies can skip the providers.
     */
    public static Retrofit provideAuthorizedRetrofit(a0_2 okHttpClient, List<Converter.Factory> list, String str) {
        Retrofit retrofit = RetrofitModule.Companion.provideAuthorizedRetrofit(okHttpClient, list, str);
        g_2.d(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        return provideAuthorizedRetrofit(this.okHttpClientProvider.get(), this.factoriesProvider.get(), this.endpointProvider.get());
    }
}
