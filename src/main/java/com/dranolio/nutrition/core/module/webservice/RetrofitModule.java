/*
 * Supplies the networking objects the dependency graph needs: an on-disk HTTP cache, request
 * interceptors, Gson, the API locale, an image loader, two OkHttp clients and two Retrofit
 * instances. The plain client comes from the inherited buildOkHttpClient using the network and
 * ordinary interceptor sets. The Authorized client is derived from that plain client plus the
 * authorized interceptors and the cache. Both Retrofit instances are assembled the same way and
 * differ only in the client they wrap. Response bodies reach NullOnEmptyConverterFactory before
 * any Moshi or Gson converter.
 */
package com.dranolio.nutrition.core.module.webservice;

import android.content.Context;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.dranolio.api.ApiLocale;
import com.dranolio.api.Authorized;
import com.dranolio.api.retrofit.KotlinMoshiConverterFactory;
import com.dranolio.core.user.auth.interfaces.AuthorizedInterceptors;
import com.dranolio.core.user.auth.interfaces.Interceptors;
import com.dranolio.core.user.auth.interfaces.NetworkInterceptors;
import com.dranolio.core.user.auth.util.IsoLocalDateMsInstantAdapter;
import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.network.NetworkModuleSupport;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.module.EndpointConfig;
import com.dranolio.nutrition.util.NutritionGson;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.OkHttp3Downloader;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class RetrofitModule extends NetworkModuleSupport {

    /**
     * Cache limit in bytes: 10 * 1024 * 1024 = 10,485,760, i.e. 10 MiB; OkHttp evicts older
     * entries once the directory grows past it.
     */
    private static final int CACHE_SIZE_HTTP = 10 * 1024 * 1024;

    /**
     * Gives the Interceptors-qualified set a value with no elements; static because it reads no
     * module state.
     */
    @Interceptors
    protected static Set<Interceptor> emptyInterceptorsSet() {
        return Collections.emptySet();
    }

    @Singleton
    protected AppSource provideAppSource() {
        return AppSource.NUTRITION;
    }

    /**
     * The cache lives in an HttpCache subdirectory of the app cache directory, which Android may
     * clear when storage runs low, so cached responses can vanish at any time.
     */
    @Singleton
    protected Cache provideHttpCache(Context context) {
        File cacheDir = new File(context.getCacheDir().getAbsolutePath(), "HttpCache");
        return new Cache(cacheDir, CACHE_SIZE_HTTP);
    }

    /**
     * BASIC logs only the request line and the response status line with timing and size, never
     * headers or bodies.
     */
    @NetworkInterceptors
    @Singleton
    protected Interceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    /**
     * Carries the same NetworkInterceptors qualifier as the logging and default header
     * interceptors and as the set parameter of provideOkHttpClient.
     */
    @NetworkInterceptors
    @Singleton
    protected Interceptor provideUnitSystemInterceptor() {
        return new UnitSystemInterceptor();
    }

    @NetworkInterceptors
    @Singleton
    protected Interceptor provideDefaultHeaderInterceptor(Context context) {
        return new DefaultHeaderInterceptor(context);
    }

    @Singleton
    protected Gson provideGson() {
        return NutritionGson.createGson();
    }

    /**
     * Read from a string resource, so the value follows whichever resource variant Android selects
     * for the context's configuration.
     */
    @Singleton
    @ApiLocale
    protected String provideLocale(Context context) {
        return context.getString(R.string.locale);
    }

    @Singleton
    protected Picasso providePicasso(Context context) {
        Picasso.get();
        // The returned instance is built from its own builder and downloads through an
        // OkHttp3Downloader created from the context, not through either OkHttp client provided
        // here.
        Picasso.Builder builder = new Picasso.Builder(context);
        builder.downloader(new OkHttp3Downloader(context));

        builder.indicatorsEnabled(false);
        builder.loggingEnabled(false);
        Picasso picasso = builder.build();
        return picasso;
    }

    /**
     * Delegates to the inherited builder; unlike the Authorized client, this one is given no Cache
     * argument.
     */
    @Singleton
    public OkHttpClient provideOkHttpClient(@NetworkInterceptors Set<Interceptor> networkInterceptors,
            @Interceptors Set<Interceptor> interceptors) {
        return buildOkHttpClient(networkInterceptors, interceptors);
    }

    /**
     * Takes the plain client from provideOkHttpClient as its base and hands it, the authorized
     * interceptors and the HTTP cache to the inherited builder.
     */
    @Authorized
    @Singleton
    public OkHttpClient provideAuthorizedOkHttpClient(OkHttpClient okHttpClient,
            @AuthorizedInterceptors Set<Interceptor> authorizedInterceptors, Cache cache) {
        return buildAuthorizedOkHttpClient(okHttpClient, authorizedInterceptors, cache);
    }

    /**
     * Retrofit consults converter factories in the order added, so NullOnEmptyConverterFactory
     * sees every response first and passes non-empty ones to the next factory that accepts the
     * type, with Moshi ahead of Gson. Call adapters are chosen by the service method's return
     * type, so RxJava 1 and RxJava 2 types can both be returned. A new Moshi with
     * IsoLocalDateMsInstantAdapter and a new Retrofit are built on every call.
     */
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, EndpointConfig config) {
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new IsoLocalDateMsInstantAdapter());
        Moshi moshi = moshiBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(config.baseUrl());
        builder.client(okHttpClient);
        builder.addConverterFactory(new NullOnEmptyConverterFactory());
        builder.addConverterFactory(KotlinMoshiConverterFactory.create(MoshiConverterFactory.create(moshi)));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Same steps as provideRetrofit except for the Authorized client, so the two must be changed
     * together when converters or adapters change.
     */
    @Authorized
    public Retrofit provideAuthorizedRetrofit(@Authorized OkHttpClient okHttpClient, Gson gson, EndpointConfig config) {
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new IsoLocalDateMsInstantAdapter());
        Moshi moshi = moshiBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(config.baseUrl());
        builder.client(okHttpClient);
        builder.addConverterFactory(new NullOnEmptyConverterFactory());
        builder.addConverterFactory(KotlinMoshiConverterFactory.create(MoshiConverterFactory.create(moshi)));
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    // Converts an empty response body to null instead of handing it to the next converter.
    public class NullOnEmptyConverterFactory extends Converter.Factory {
        /**
         * The delegate is resolved once, when Retrofit asks this factory for a converter, not for
         * each response; nextResponseBodyConverter skips this factory.
         */
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
            return body -> {
                // Only an exact length of 0 counts as empty; a body of unknown length reports -1
                // and still goes to the delegate.
                if (body.contentLength() == 0L) {
                    return null;
                }
                return delegate.convert(body);
            };
        }
    }
}
