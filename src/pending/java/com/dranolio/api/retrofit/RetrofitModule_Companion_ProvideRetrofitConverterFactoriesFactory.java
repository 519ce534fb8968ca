package com.dranolio.api.retrofit;

import androidx.core.content.g_2;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import java.util.List;

import retrofit2.Converter;

import b5.b_2;
import g6.a_2;

/**
 * Supplies the converter factory list from the Gson and Moshi instances via the companion object
 * of RetrofitModule.
 */
public final class RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory implements b_2<List<Converter.Factory>> {
    private final a_2<Gson> gsonProvider;
    private final a_2<Moshi> moshiProvider;

    /**
     * Gson provider first, then Moshi; create keeps this order.
     */
    public RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory(a_2<Gson> dependencyProvider, a_2<Moshi> dependencyProvider2) {
        this.gsonProvider = dependencyProvider;
        this.moshiProvider = dependencyProvider2;
    }

    public static RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory create(a_2<Gson> dependencyProvider, a_2<Moshi> dependencyProvider2) {
        return new RetrofitModule_Companion_ProvideRetrofitConverterFactoriesFactory(dependencyProvider, dependencyProvider2);
    }

    /**
     * Static form for callers that already hold both instances.
     */
    public static List<Converter.Factory> provideRetrofitConverterFactories(Gson gson, Moshi moshi) {
        List<Converter.Factory> list = RetrofitModule.Companion.provideRetrofitConverterFactories(gson, moshi);
        g_2.d(list);
        return list;
    }

    @Override
    public List<Converter.Factory> get() {
        return provideRetrofitConverterFactories(this.gsonProvider.get(), this.moshiProvider.get());
    }
}
