/*
 * Dagger factory for the converter factory list used to build Retrofit: get() fetches a Gson and a
 * Moshi and hands both to the companion's provideRetrofitConverterFactories, whose returned list
 * is passed through.
 */
package com.dranolio.api.retrofit;

import dagger.internal.Preconditions;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import java.util.List;

import retrofit2.Converter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory implements Factory<List<Converter.Factory>> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Moshi> moshiProvider;

    public RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory(Provider<Gson> dependencyProvider, Provider<Moshi> dependencyProvider2) {
        this.gsonProvider = dependencyProvider;
        this.moshiProvider = dependencyProvider2;
    }

    public static RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory create(Provider<Gson> dependencyProvider, Provider<Moshi> dependencyProvider2) {
        return new RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory(dependencyProvider, dependencyProvider2);
    }

    public static List<Converter.Factory> provideRetrofitConverterFactories(Gson gson, Moshi moshi) {
        List<Converter.Factory> list = RetrofitModule.Companion.provideRetrofitConverterFactories(gson, moshi);
        // Throws when the module returns null, so callers always receive a non-null list; an empty
        // list still passes this check.
        Preconditions.checkNotNullFromProvides(list);
        return list;
    }

    @Override
    public List<Converter.Factory> get() {
        // Nothing is cached here: every call fetches from both providers and calls the module
        // method again.
        return provideRetrofitConverterFactories(this.gsonProvider.get(), this.moshiProvider.get());
    }
}
