/*
 * Builds Retrofit through RetrofitModule.provideRetrofit on an OkHttp client whose only
 * interceptor is fakeServer, so no request leaves the process. With ApiResult return types, 2xx
 * bodies become Success, HTTP errors become ApiError and IOExceptions become IOError, in Single,
 * Observable, Maybe and Flowable. Other return types and parse failures keep their original
 * errors. maybeToApiException and the two mappers convert HttpException only.
 */
package com.dranolio.api.retrofit

import com.dranolio.api.ApiException
import com.dranolio.core.network.ApiResult
import com.google.gson.JsonSyntaxException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.io.IOException

/**
 * Answers each request from its path: "/ok" 200, "/missing" 404 with an error body, "/broken" a
 * body of the wrong shape, "/glad" and "/glads" a word and a list of it, "/down" no connection.
 */
internal val fakeServer = Interceptor { chain ->
    val path = chain.request().url.encodedPath
    // Throwing from an application interceptor fails the call with this IOException, as a refused
    // connection would.
    if (path.endsWith("/down")) throw IOException("connection refused")
    val (code, body) = when {
        path.endsWith("/ok") -> 200 to """{"name":"kale"}"""
        path.endsWith("/broken") -> 200 to """{"name":{}}"""
        path.endsWith("/glad") -> 200 to "\"glad\""
        path.endsWith("/glads") -> 200 to "[\"glad\"]"
        path.endsWith("/missing") -> 404 to """{"errors":{"id":"unknown"}}"""
        else -> 500 to """{"error":"server"}"""
    }
    // The message becomes the response's status text, which ApiError.message then carries.
    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
        .body(body.toResponseBody("application/json".toMediaType())).build()
}

/**
 * The base URL is never contacted, because fakeServer answers without calling chain.proceed.
 */
private fun fakeRetrofit() = RetrofitModule.provideRetrofit(
    OkHttpClient.Builder().addInterceptor(fakeServer).build(), listOf(GsonConverterFactory.create()), "http://localhost/"
)

class ApiErrorMappingTest {

    data class Item(val name: String)

    // Paths are relative to the base URL; missing is requested through four return types to
    // compare how each reports the same 404.
    interface Service {
        @GET("ok") fun ok(): Single<ApiResult<Item>>
        @GET("missing") fun missing(): Single<ApiResult<Item>>
        @GET("down") fun down(): Single<ApiResult<Item>>
        @GET("broken") fun broken(): Single<ApiResult<Item>>
        /**
         * The Observable, Maybe and Flowable variants show that the ApiResult wrapping is not
         * limited to Single.
         */
        @GET("missing") fun missingObservable(): Observable<ApiResult<Item>>
        @GET("down") fun downMaybe(): Maybe<ApiResult<Item>>
        @GET("ok") fun okFlowable(): Flowable<ApiResult<Item>>
        @GET("missing") fun plainMissing(): Single<Item>
        @GET("missing") fun plainCompletable(): Completable
    }

    private val service = fakeRetrofit().create(Service::class.java)

    @Test
    fun apiResultCarriesSuccessHttpErrorsAndIoErrorsInEveryRxType() {
        assertEquals(ApiResult.Success(Item("kale")), service.ok().blockingGet())

        // The 404 arrives as a value rather than a stream error, and error holds the raw body
        // text.
        val error = service.missing().blockingGet() as ApiResult.Error.ApiError
        assertEquals(404, error.code)
        assertEquals("status 404", error.message)
        assertEquals("""{"errors":{"id":"unknown"}}""", error.error)
        assertEquals(404, (error.throwable as HttpException).code())

        val ioError = service.down().blockingGet() as ApiResult.Error.IOError
        assertEquals("connection refused", ioError.throwable.message)

        assertEquals(404, (service.missingObservable().blockingFirst() as ApiResult.Error.ApiError).code)
        assertTrue(service.downMaybe().blockingGet() is ApiResult.Error.IOError)
        assertEquals(ApiResult.Success(Item("kale")), service.okFlowable().blockingFirst())
    }

    @Test
    fun onlyIoFailuresBecomeResultsAndOtherTypesKeepTheirErrors() {
        // A body of the wrong shape is no IOException: it stays an error of the stream.
        service.broken().test().assertError(JsonSyntaxException::class.java)
        // Types other than ApiResult keep Retrofit's HttpException.
        service.plainMissing().test().assertError { it is HttpException && it.code() == 404 }
        service.plainCompletable().test().assertError(HttpException::class.java)
    }

    @Test
    fun errorMappersTurnOnlyHttpExceptionsIntoApiExceptions() {
        // runCatching captures the HttpException that blockingGet throws for the plain Single.
        val http = runCatching { service.plainMissing().blockingGet() }.exceptionOrNull() as HttpException
        val mapped = http.maybeToApiException() as ApiException
        assertEquals(404, mapped.httpResponseCode)
        assertTrue(mapped.errors.isEmpty())

        val io = IOException("offline")
        // Anything that is not an HttpException comes back as the same instance.
        assertSame(io, io.maybeToApiException())

        // singleApiErrorMapper is a function and completableApiErrorMapper a value; each replaces
        // an HttpException with an ApiException and passes other errors through unchanged.
        Single.error<Item>(http).onErrorResumeNext(singleApiErrorMapper()).test()
            .assertError { it is ApiException && it.httpResponseCode == 404 }
        Completable.error(io).onErrorResumeNext(completableApiErrorMapper).test().assertError(io)
    }
}
