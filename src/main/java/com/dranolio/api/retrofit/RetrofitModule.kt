/*
 * Supplies Retrofit instances and the converter factory list they share. Both providers build
 * through buildRetrofit, so they differ only in the OkHttpClient they are given.
 */
package com.dranolio.api.retrofit

import com.dranolio.api.Authorized
import com.dranolio.api.Endpoint
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RetrofitModule {

    companion object {

        @Authorized
        @JvmStatic
        fun provideAuthorizedRetrofit(
                @Authorized okHttp: OkHttpClient,
                factories: List<@JvmSuppressWildcards Converter.Factory>,
                @Endpoint endpoint: String
        ) = buildRetrofit(okHttp, factories, endpoint)

        @JvmStatic
        fun provideRetrofit(
                okHttp: OkHttpClient,
                factories: List<@JvmSuppressWildcards Converter.Factory>,
                @Endpoint endpoint: String
        ) = buildRetrofit(okHttp, factories, endpoint)

        @JvmStatic
        fun provideRetrofitConverterFactories(
                gson: Gson,
                moshi: Moshi
        ) = listOf<Converter.Factory>(
                KotlinMoshiConverterFactory.create(MoshiConverterFactory.create(moshi)),
                GsonConverterFactory.create(gson),
                MoshiConverterFactory.create(moshi)
        )

        private fun buildRetrofit(
                okHttp: OkHttpClient,
                factories: List<Converter.Factory>,
                @Endpoint endpoint: String
        ) = Retrofit.Builder().run {
            baseUrl(endpoint)
            client(okHttp)
            // Every instance gets the synchronous variant of the call adapter factory.
            addCallAdapterFactory(ApiRxJava2CallAdapterFactory.create())
            // Factories are added in list order, which sets the order Retrofit looks them up in.
            factories.forEach { addConverterFactory(it) }
            build()
        }
    }
}
