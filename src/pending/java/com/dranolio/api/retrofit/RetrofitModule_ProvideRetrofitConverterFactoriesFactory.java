package com.dranolio.api.retrofit;

import androidx.core.content.g_2;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import java.util.List;

import retrofit2.Converter;

import b5.b_2;
import g6.a_2;

/**
 * Supplies the converter factory list through the static RetrofitModule method rather than the
 * companion object.
 */
public final class RetrofitModule_ProvideRetrofitConverterFactoriesFactory implements b_2<List<Converter.Factory>> {
    private final a_2<Gson> gsonProvider;
    private final a_2<Moshi> moshiProvider;

    /**
     * Gson provider first, then Moshi, as create passes them.
     */
    public RetrofitModule_ProvideRetrofitConverterFactoriesFactory(a_2<Gson> dependencyProvider, a_2<Moshi> dependencyProvider2) {
        this.gsonProvider = dependencyProvider;
        this.moshiProvider = dependencyProvider2;
    }

    public static RetrofitModule_ProvideRetrofitConverterFactoriesFactory create(a_2<Gson> dependencyProvider, a_2<Moshi> dependencyProvider2) {
        return new RetrofitModule_ProvideRetrofitConverterFactoriesFactory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Static form for callers holding both instances.
     */
    public static List<Converter.Factory> provideRetrofitConverterFactories(Gson gson, Moshi moshi) {
        List<Converter.Factory> list = RetrofitModule.provideRetrofitConverterFactories(gson, moshi);
        g_2.d(list);
        return list;
    }

    @Override
    public List<Converter.Factory> get() {
        return provideRetrofitConverterFactories(this.gsonProvider.get(), this.moshiProvider.get());
    }
}
