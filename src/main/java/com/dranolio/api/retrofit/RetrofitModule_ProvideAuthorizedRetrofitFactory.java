/*
 * Dagger factory for the authorized Retrofit instance that calls the static
 * RetrofitModule.provideAuthorizedRetrofit rather than a companion method; get() gathers the
 * client, converter list and endpoint from providers, and a null result is rejected.
 */
package com.dranolio.api.retrofit;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitModule_ProvideAuthorizedRetrofitFactory implements Factory<Retrofit> {
    private final Provider<String> endpointProvider;
    private final Provider<List<Converter.Factory>> factoriesProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The constructor takes the client, converter list and endpoint providers in that order.
     */
    public RetrofitModule_ProvideAuthorizedRetrofitFactory(Provider<OkHttpClient> dependencyProvider, Provider<List<Converter.Factory>> dependencyProvider2, Provider<String> dependencyProvider3) {
        this.okHttpClientProvider = dependencyProvider;
        this.factoriesProvider = dependencyProvider2;
        this.endpointProvider = dependencyProvider3;
    }

    public static RetrofitModule_ProvideAuthorizedRetrofitFactory create(Provider<OkHttpClient> dependencyProvider, Provider<List<Converter.Factory>> dependencyProvider2, Provider<String> dependencyProvider3) {
        return new RetrofitModule_ProvideAuthorizedRetrofitFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static Retrofit provideAuthorizedRetrofit(OkHttpClient okHttpClient, List<Converter.Factory> list, String str) {
        Retrofit retrofit = RetrofitModule.provideAuthorizedRetrofit(okHttpClient, list, str);
        // Raises an exception instead of returning null, so every Retrofit handed out by this
        // factory is non-null.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Nothing is cached; every call queries the providers again.
        return provideAuthorizedRetrofit(this.okHttpClientProvider.get(), this.factoriesProvider.get(), this.endpointProvider.get());
    }
}
