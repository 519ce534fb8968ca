/*
 * Drives the authentication interceptor through a real OkHttp client against a MockWebServer whose
 * dispatcher answers refresh calls and scripted data calls. setUp wires the Retrofit refresh
 * service into the interceptor. It then seeds the token manager with user 7, refresh token
 * refresh-1 and an id token "old" that is valid for 3600 seconds on the fake clock. Each test
 * either moves nowSeconds to put that token in a given state or queues a status code for /data,
 * and then makes one call. Afterwards it reads the recorded requests to see which Authorization
 * headers were sent, and counts refreshes through issued and logouts through logouts.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.interfaces.LogoutCallback
import com.dranolio.core.user.auth.model.RefreshToken
import com.dranolio.core.user.auth.network.AuthenticationInterceptor
import com.dranolio.core.util.Ticker
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The interceptor as CoreUserModule builds it: an in-memory token manager, a refresh service made
 * by Retrofit, and a server that issues new id tokens for the refresh token it knows.
 */
class AuthenticationInterceptorTest {

    private val server = MockWebServer()
    /**
     * Fake clock in seconds. The ticker reports it as nanoseconds, so tests age tokens by adding
     * seconds here instead of sleeping.
     */
    private var nowSeconds = 1_000L
    private val ticker = object : Ticker() {
        override fun read() = TimeUnit.SECONDS.toNanos(nowSeconds)
    }
    private val tokenManager = InMemoryTokenManager()
    private var logouts = 0
    /**
     * Status codes for successive /data calls, consumed front first. When the queue is empty the
     * dispatcher answers 200.
     */
    private val dataAnswers = ArrayDeque<Int>()
    /**
     * Counts the id tokens the refresh endpoint handed out and also numbers them, so the first one
     * issued is fresh-1.
     */
    private var issued = 0
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/user/v1/auth/refresh") {
                    val body = request.body.readUtf8()
                    // A refresh is honoured only when the JSON body carries the seeded refresh
                    // token and user id; anything else gets 401. A test that sees fresh-1
                    // therefore proves the interceptor sent both.
                    if (!body.contains("\"refresh_token\":\"refresh-1\"") || !body.contains("\"user_id\":7")) {
                        return MockResponse().setResponseCode(401)
                    }
                    issued++
                    return MockResponse().setBody("""{"auth":{"id_token":"fresh-$issued","expires_in":3600}}""")
                }
                return MockResponse().setResponseCode(dataAnswers.removeFirstOrNull() ?: 200).setBody("{}")
            }
        }
        server.start()
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(AuthenticationInterceptor.AuthenticationService::class.java)
        val interceptor = AuthenticationInterceptor(tokenManager, ticker, service, LogoutCallback { logouts++ })
        client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        tokenManager.setUserId(7)
        tokenManager.setRefreshToken(RefreshToken.create("refresh-1"))
        // The expiry is taken from the ticker at nowSeconds = 1000, so adding 3600 to nowSeconds
        // makes this token expired.
        tokenManager.setIdToken(IdToken.create(ticker, "old", 3600))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Executes one synchronous /data call through the interceptor and returns only its status
     * code. use closes the response.
     */
    private fun call(): Int = client.newCall(Request.Builder().url(server.url("/data")).build()).execute().use { it.code }

    /**
     * Drains every recorded request in arrival order and keeps the Authorization header of the
     * /data ones. takeRequest consumes requests, so this can usefully run only once per test.
     */
    private fun dataAuthorizations(): List<String?> =
        (0 until server.requestCount).map { server.takeRequest() }
            .filter { it.path == "/data" }.map { it.getHeader("Authorization") }

    @Test
    fun validTokenIsSentAsBearerWithoutRefreshing() {
        assertEquals(200, call())
        assertEquals(listOf("Bearer old"), dataAuthorizations())
        assertEquals(0, issued)
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheCall() {
        // Moves the clock a full 3600 seconds past issue, so the interceptor must refresh before
        // sending; the old token never reaches /data.
        nowSeconds += 3600
        assertEquals(200, call())
        assertEquals(listOf("Bearer fresh-1"), dataAuthorizations())
        assertEquals("fresh-1", tokenManager.idToken.token)
    }

    @Test
    fun authenticationTimeoutRefreshesOnceAndRetriesWithTheNewToken() {
        // The first /data call answers 419. The interceptor refreshes and repeats the call, which
        // then gets the default 200, so two /data requests are recorded.
        dataAnswers += 419
        assertEquals(200, call())
        assertEquals(listOf("Bearer old", "Bearer fresh-1"), dataAuthorizations())
        assertEquals(1, issued)
        assertEquals(0, logouts)
    }

    @Test
    fun unauthorizedForcesLogoutAndReturnsTheResponse() {
        // A 401 is not retried: the logout callback runs and the caller receives the 401 itself.
        dataAnswers += 401
        assertEquals(401, call())
        assertEquals(1, logouts)
        assertEquals(0, issued)
    }

    @Test
    fun missingRefreshTokenAnswersLocallyWithoutCallingTheServer() {
        nowSeconds += 3600
        tokenManager.setRefreshToken(RefreshToken.EMPTY)
        // With no refresh token, the interceptor produces the 419 itself, so neither /data nor the
        // refresh endpoint is contacted and requestCount stays 0.
        assertEquals(419, call())
        assertEquals(0, server.requestCount)
        assertFalse(tokenManager.idToken.token.startsWith("fresh"))
    }

    @Test
    fun tokenAboutToExpireIsStillUsedWhileTheRefreshRuns() {
        // At 3500 seconds the token has 100 seconds left. It is still valid but inside the
        // about-to-expire window, so the call goes out with it.
        nowSeconds += 3600 - 100
        assertTrue(tokenManager.idToken.isAboutToExpire(ticker))
        assertEquals(200, call())
        assertEquals("Bearer old", dataAuthorizations().first())
        // The refresh finishes in the background and the next calls use its token.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 seconds for the background refresh to store fresh-1, rather than
        // assuming a fixed delay.
        while (tokenManager.idToken.token != "fresh-1" && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("fresh-1", tokenManager.idToken.token)
    }
}
