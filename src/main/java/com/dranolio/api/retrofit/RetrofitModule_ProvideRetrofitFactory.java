/*
 * Dagger factory that supplies a Retrofit instance through the static
 * RetrofitModule.provideRetrofit, feeding it the OkHttp client, converter factory list and
 * endpoint string drawn from three providers.
 */
package com.dranolio.api.retrofit;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import java.util.List;

import retrofit2.Converter;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<String> endpointProvider;
    private final Provider<List<Converter.Factory>> factoriesProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Parameter order is client, converter list, endpoint, and create() and any other caller must
     * pass them in that order.
     */
    public RetrofitModule_ProvideRetrofitFactory(Provider<OkHttpClient> dependencyProvider, Provider<List<Converter.Factory>> dependencyProvider2, Provider<String> dependencyProvider3) {
        this.okHttpClientProvider = dependencyProvider;
        this.factoriesProvider = dependencyProvider2;
        this.endpointProvider = dependencyProvider3;
    }

    public static RetrofitModule_ProvideRetrofitFactory create(Provider<OkHttpClient> dependencyProvider, Provider<List<Converter.Factory>> dependencyProvider2, Provider<String> dependencyProvider3) {
        return new RetrofitModule_ProvideRetrofitFactory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, List<Converter.Factory> list, String str) {
        Retrofit retrofit = RetrofitModule.provideRetrofit(okHttpClient, list, str);
        // A null Retrofit from the module fails here with an exception rather than reaching the
        // code it is injected into.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The providers are consulted afresh on each call, so this class never stores a Retrofit.
        return provideRetrofit(this.okHttpClientProvider.get(), this.factoriesProvider.get(), this.endpointProvider.get());
    }
}
