/*
 * Dagger factory for the authorized Retrofit instance: get() pulls an OkHttp client, a converter
 * factory list and an endpoint string from its providers and passes them to the companion's
 * provideAuthorizedRetrofit, rejecting a null result.
 */
package com.dranolio.api.retrofit;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory implements Factory<Retrofit> {
    private final Provider<String> endpointProvider;
    private final Provider<List<Converter.Factory>> factoriesProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Arguments map by position: the first is the client, the second the converter list and the
     * third the endpoint, which differs from the order the fields are declared in.
     */
    public RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory(Provider<OkHttpClient> dependencyProvider, Provider<List<Converter.Factory>> dependencyProvider2, Provider<String> dependencyProvider3) {
        this.okHttpClientProvider = dependencyProvider;
        this.factoriesProvider = dependencyProvider2;
        this.endpointProvider = dependencyProvider3;
    }

    public static RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory create(Provider<OkHttpClient> dependencyProvider, Provider<List<Converter.Factory>> dependencyProvider2, Provider<String> dependencyProvider3) {
        return new RetrofitModule_Companion_ProvideAuthorizedRetrofitFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static Retrofit provideAuthorizedRetrofit(OkHttpClient okHttpClient, List<Converter.Factory> list, String str) {
        Retrofit retrofit = RetrofitModule.Companion.provideAuthorizedRetrofit(okHttpClient, list, str);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Each call asks all three providers again and invokes the module method again; this class
        // holds no instance between calls.
        return provideAuthorizedRetrofit(this.okHttpClientProvider.get(), this.factoriesProvider.get(), this.endpointProvider.get());
    }
}
