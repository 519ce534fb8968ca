/*
 * Covers the network helpers: retryWithBackoff on Observable, Single and Completable under a
 * TestScheduler; mapping HttpException bodies to DranolioApiException; onNetworkErrorReturn; and
 * OfflineCacheInterceptor. The retry tests advance virtual time to pin down when resubscriptions
 * happen. They also show how a BackoffHandler answer of RESCHEDULE or FAIL, and the retry count,
 * end the chain. The error tests use a converter taken from a Gson-based Retrofit. The cache test
 * puts a fake last interceptor where the network would be, so the rewritten request can be
 * inspected.
 */
package com.dranolio.core.util.network

import com.dranolio.core.util.network.interceptor.OfflineCacheInterceptor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.TestScheduler
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.TimeUnit

class RetryAndErrorMappingTest {

    /**
     * Virtual clock. Nothing delayed runs until a test advances it, so each retry waits for an
     * explicit advanceTimeBy.
     */
    private val scheduler = TestScheduler()

    @Test
    fun `retry with backoff resubscribes after 1 and 3 seconds, then gives up with the error`() {
        var subscriptions = 0
        // defer runs once per subscription, so every retry shows up as one increment.
        val observer = Observable.defer { subscriptions++; Observable.error<Int>(IOException("down")) }
            .retryWithBackoff(count = 3, scheduler = scheduler)
            .test()

        // The first attempt runs at subscribe time, with no wait.
        assertEquals(1, subscriptions)
        // 999 ms is one short of the first delay; the second attempt starts at exactly 1 s.
        scheduler.advanceTimeBy(999, TimeUnit.MILLISECONDS)
        assertEquals(1, subscriptions)
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(2, subscriptions)
        // The next delay is 3 s. With count = 3, the third failure is passed downstream instead of
        // being retried.
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS)
        assertEquals(3, subscriptions)
        observer.assertError(IOException::class.java)
    }

    @Test
    fun `a single that fails once succeeds after the first backoff`() {
        var subscriptions = 0
        val observer = Single.defer {
            // Fails only on the first subscription and succeeds on every later one.
            if (subscriptions++ == 0) Single.error(IOException("down")) else Single.just("ok")
        }.retryWithBackoff(scheduler = scheduler).test()

        observer.assertNoValues()
        // With the default count and handler, the first delay is 1 s.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        observer.assertValue("ok")
    }

    @Test
    fun `a handler that answers FAIL ends the completable at once`() {
        var subscriptions = 0
        // This handler retries IOExceptions only and answers FAIL for any other error.
        val handler = object : ExponentialBackoffHandler() {
            override fun onFailure(throwable: Throwable, attemptNumber: Int) =
                Single.just(if (throwable is IOException) BackoffHandler.Result.RESCHEDULE else BackoffHandler.Result.FAIL)
        }
        val observer = Completable.defer { subscriptions++; Completable.error(IllegalStateException()) }
            .retryWithBackoff(backoffHandler = handler, scheduler = scheduler)
            .test()

        // A full minute of virtual time brings no retry, because FAIL ends the chain on the first
        // error.
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES)
        observer.assertError(IllegalStateException::class.java)
        assertEquals(1, subscriptions)
    }

    @Test
    fun `a handler that always reschedules still ends with the error once the retries are used up`() {
        val handler = object : ExponentialBackoffHandler() {
            // Always answering RESCHEDULE leaves the count as the only limit on retries.
            override fun onFailure(throwable: Throwable, attemptNumber: Int) = Single.just(BackoffHandler.Result.RESCHEDULE)
        }
        val observable = Observable.error<Int>(IOException("down"))
            .retryWithBackoff(count = 2, backoffHandler = handler, scheduler = scheduler).test()
        val completable = Completable.error(IOException("down"))
            .retryWithBackoff(count = 2, backoffHandler = handler, scheduler = scheduler).test()

        // One minute covers the 1 s and 3 s delays, after which both chains end with the original
        // IOException.
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES)
        observable.assertError(IOException::class.java)
        completable.assertError(IOException::class.java)
    }

    /** The error converter is taken from Retrofit as the webservice module takes it. */
    private val apiExceptionFunc = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .nextResponseBodyConverter<ErrorResponse>(null, ErrorResponse::class.java, arrayOf())
        .let { DranolioApiExceptionFunc(it) }

    /**
     * Wraps a status code and a JSON body in a Retrofit error response, as a failed call would
     * surface it.
     */
    private fun httpError(code: Int, body: String) = HttpException(
        retrofit2.Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun `api errors are mapped from the error body, other errors pass unchanged`() {
        // Two error codes under one field, and both must survive the mapping.
        val withCodes = httpError(422, """{"errors":{"email":[{"error":"taken"},{"error":"invalid"}]}}""")
        val mapped = Single.error<String>(withCodes).onErrorResumeNext(apiExceptionFunc.forSingle<String>())
            .test().errors().single() as DranolioApiException
        assertTrue(mapped.containsErrorCode("email", "taken"))
        assertTrue(mapped.containsErrorCode("email", "invalid"))
        // The HTTP status is kept on the mapped exception.
        assertEquals(422, mapped.httpErrorCode())

        // A body that is not JSON leaves the original HttpException in place, which is checked by
        // identity.
        val unreadable = httpError(500, "<html>")
        Observable.error<String>(unreadable).onErrorResumeNext(apiExceptionFunc.forObservable<String>())
            .test().assertError { it === unreadable }
        // Non-HTTP errors pass through as the same instance.
        val offline = IOException()
        Completable.error(offline).onErrorResumeNext(apiExceptionFunc.forCompletable())
            .test().assertError { it === offline }
    }

    @Test
    fun `network errors turn into the offline or the api value, anything else is raised`() {
        // An IOException counts as offline, and an HTTP error counts as an API failure.
        Single.error<String>(IOException()).onNetworkErrorReturn("offline", "api").test().assertValue("offline")
        Observable.error<String>(httpError(500, "{}")).onNetworkErrorReturn("offline", "api").test().assertValue("api")
        // The mapper rethrows the error it was handed, which Rx reports together with the original.
        io.reactivex.Maybe.error<String>(IllegalStateException()).onNetworkErrorReturn("offline", "api")
            .test().assertError { it is CompositeException && it.exceptions.all { e -> e is IllegalStateException } }
    }

    @Test
    fun `offline requests ask for the cache only, and a cache miss is an IOException`() {
        val dir: File = Files.createTempDirectory("cache").toFile()
        var seen: Request? = null
        // Last interceptor in the chain, so it sees the request as OfflineCacheInterceptor rewrote
        // it. It answers 504, as OkHttp does when an only-if-cached request misses the cache.
        val server = Interceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(504).message("miss")
                .body("".toResponseBody(null)).build()
        }
        val offline = object : NetworkManager {
            override fun isOnline() = false
            override fun isWifiConnected() = false
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(OfflineCacheInterceptor(offline, Cache(dir, 1024 * 1024)))
            .addInterceptor(server)
            .build()

        // runCatching captures the throw: for an offline request, the 504 reaches the caller as an
        // IOException rather than as a response.
        val failure = runCatching { client.newCall(Request.Builder().url("http://localhost/x").build()).execute() }
        assertTrue(failure.exceptionOrNull() is IOException)
        assertTrue(seen!!.cacheControl.onlyIfCached)
        // While offline, cached entries up to 28 days stale (2,419,200 seconds) are accepted.
        assertEquals(60 * 60 * 24 * 28, seen!!.cacheControl.maxStaleSeconds)
        dir.deleteRecursively()
    }
}
