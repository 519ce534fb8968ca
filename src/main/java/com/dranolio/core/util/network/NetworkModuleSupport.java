/*
 * Helpers for subclasses that assemble the HTTP stack. One builds a base OkHttpClient with fixed
 * timeouts and interceptors, one derives a client that adds a cache and more interceptors, and one
 * puts Retrofit on top of a given client.
 */
package com.dranolio.core.util.network;

import com.dranolio.api.retrofit.ApiRxJava2CallAdapterFactory;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Support class for the NetworkModules
 */
public abstract class NetworkModuleSupport {

    /**
     * Applied to connect, read and write separately, so each phase of a call may take up to 30
     * seconds.
     */
    private static final long TIMEOUT_SECONDS = 30;

    protected final OkHttpClient buildAuthorizedOkHttpClient(OkHttpClient okHttpClient,
            final Set<Interceptor> interceptorSet,
            Cache authenticator) {
        // Starts from the given client's settings, so its timeouts and interceptors carry over and
        // the new ones are added after them.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder(okHttpClient);
        builder.cache(authenticator);
        for (Interceptor interceptor : interceptorSet) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    protected final OkHttpClient buildOkHttpClient(Set<Interceptor> interceptors,
            Set<Interceptor> networkInterceptors) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            // The first set goes in as network interceptors and the second as application
            // interceptors.
            builder.addNetworkInterceptor(interceptor);
        }
        for (Interceptor interceptor : networkInterceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    protected final Retrofit buildRetrofit(OkHttpClient okHttpClient, final String baseUrl,
            List<Converter.Factory> converterFactoryList) {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(okHttpClient);
        builder.addCallAdapterFactory(ApiRxJava2CallAdapterFactory.create());
        // Retrofit asks converter factories in the order they were added, so list order decides
        // which one handles a type.
        for (Converter.Factory converterFactory : converterFactoryList) {
            builder.addConverterFactory(converterFactory);
        }
        return builder.build();
    }
}
