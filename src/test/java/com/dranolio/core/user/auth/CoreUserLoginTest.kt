/*
 * Exercises RetrofitCoreUserManager end to end against a MockWebServer that accepts a single email
 * and password pair for login and only refresh token r-42 for logout. It covers logging in,
 * restoring the session in a new manager, and logging out. setUp makes Rx run io and main-thread
 * work synchronously and builds a Retrofit with the Moshi-based converter ahead of Gson, plus the
 * error-body converter. manager() builds a new manager each time it is called, but always over the
 * same SharedPreferences persister, token manager and fixed ticker. Because of that, a second
 * manager() call behaves like an app restart, and trackedUserIds records every user id given to
 * tracking.
 */
package com.dranolio.core.user.auth

import android.app.Application
import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.dranolio.api.retrofit.KotlinMoshiConverterFactory
import com.dranolio.core.tracking.DranolioTracker
import com.dranolio.core.tracking.DranolioTracking
import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.NoTrackingRestrictions
import com.dranolio.core.tracking.TrackingExecutor
import com.dranolio.core.user.auth.util.IsoLocalDateMsInstantAdapter
import com.dranolio.core.user.profile.RetrofitProfileApi
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.util.Ticker
import com.dranolio.core.util.network.DranolioApiException
import com.dranolio.core.util.network.DranolioApiExceptionFunc
import com.dranolio.core.util.network.ErrorResponse
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Logging in, keeping the session across a restart and logging out, wired as CoreUserModule wires
 * RetrofitCoreUserManager, against a server that knows one user and one password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUserLoginTest {

    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Shared by every manager a test builds, so credentials saved by one manager are loaded by the
     * next.
     */
    private val persister = SharedPrefsCredentialsPersister(context, Gson())
    private val tokenManager = InMemoryTokenManager()
    /**
     * Every user id passed to the tracker, in order, including null on logout.
     */
    private val trackedUserIds = mutableListOf<String?>()
    private val ticker = object : Ticker() {
        // Fixed clock; nothing in these tests depends on time passing.
        override fun read() = TimeUnit.SECONDS.toNanos(5_000)
    }
    private lateinit var retrofit: Retrofit
    private lateinit var exceptionFunc: DranolioApiExceptionFunc

    /**
     * The user object the server returns. Its created_at holds only a day, with no time part.
     */
    private val userJson = """{"fl_uid":42,"email":"ana@example.com","first_name":"Ana","last_name":"Lima",
        |"emails_allowed":true,"locale":"de","authentications":{"facebook":false},
        |"created_at":"2020-03-15","personalized_marketing_consent":true}""".trimMargin()

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work on the calling thread, so blockingGet and test()
        // see results without waiting. tearDown resets both hooks so other tests are not affected.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The body is read once up front, since readUtf8 consumes the recorded buffer.
                val body = request.body.readUtf8()
                return when (request.path) {
                    "/user/v2/password/authentication" ->
                        if (body.contains("\"email\":\"ana@example.com\"") && body.contains("\"password\":\"secret\"")) {
                            MockResponse().setBody("""{"user":$userJson,"authentication":""" +
                                """{"refresh_token":"r-42","id_token":"id-42","expires_in":3600}}""")
                        } else {
                            // An error body in the shape the exception func parses, so the failure
                            // carries field user with code invalid_credentials.
                            MockResponse().setResponseCode(401).setBody("""{"errors":{"user":[{"error":"invalid_credentials"}]}}""")
                        }
                    "/user/v1/auth/logout" ->
                        MockResponse().setResponseCode(if (body.contains("\"refresh_token\":\"r-42\"")) 204 else 404)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        // As the app's RetrofitModule: Moshi for the @JsonClass models, Gson for the rest.
        val moshi = Moshi.Builder().add(IsoLocalDateMsInstantAdapter()).build()
        // Retrofit asks converter factories in the order they were added, so the Moshi-based
        // factory gets the first chance and Gson handles the types it declines.
        retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(KotlinMoshiConverterFactory.create(MoshiConverterFactory.create(moshi)))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        // Error bodies are read with the same Retrofit converters as the API calls and turned into
        // DranolioApiException.
        exceptionFunc = DranolioApiExceptionFunc(retrofit.responseBodyConverter(ErrorResponse::class.java, arrayOf()))
    }

    @After
    fun tearDown() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun manager(): RetrofitCoreUserManager {
        // This tracker only records setUserId calls; events are dropped.
        val tracker = object : DranolioTracker {
            override fun trackEvent(event: Event) = Unit
            override fun setUserId(userId: String?) {
                trackedUserIds += userId
            }
        }
        // The executor runs tracking work inline, so trackedUserIds is already updated when login
        // returns.
        val tracking = DranolioTracking(mutableSetOf(tracker), object : TrackingExecutor {
            override fun enqueue(runnable: Runnable) = runnable.run()
        }, NoTrackingRestrictions())
        return RetrofitCoreUserManager(retrofit, exceptionFunc, tracking, persister, ticker, tokenManager,
            RetrofitProfileApi(retrofit, exceptionFunc))
    }

    @Test
    fun loginMapsTheApiUserAndKeepsTheSessionAcrossARestart() {
        // blockingGet throws if login fails. With trampoline schedulers the request, the mapping
        // and the storing all happen on this thread.
        val user = manager().login("ana@example.com", "secret").blockingGet()

        assertEquals(42, user.id)
        assertEquals("ana@example.com", user.email)
        assertEquals("Ana", user.firstName)
        assertEquals("Lima", user.lastName)
        // A created_at value without a time maps to midnight UTC of that day, in milliseconds.
        assertEquals(1584230400000L, user.createdAt.time)
        assertTrue(user.isPersonalizedMarketingConsent)
        assertEquals("id-42", tokenManager.idToken.token)
        // Login reported the user id to tracking exactly once, as a string.
        assertEquals(listOf<String?>("42"), trackedUserIds)

        // A new manager, as after a restart, restores user and refresh token from the preferences.
        val restarted = manager()
        assertTrue(restarted.isLoggedIn)
        assertEquals(42, restarted.coreUser.id)
        assertEquals("ana@example.com", restarted.coreUser.email)
        assertEquals("r-42", tokenManager.refreshToken.token)
        assertEquals(42, tokenManager.userId)
    }

    @Test
    fun wrongPasswordFailsWithTheApiErrorAndStoresNothing() {
        // test() collects the error instead of throwing, and single() fails unless there is
        // exactly one error.
        val error = manager().login("ana@example.com", "nope").test().errors().single()

        assertTrue(error is DranolioApiException)
        assertTrue((error as DranolioApiException).containsErrorCode("user", "invalid_credentials"))
        // load() returns null when nothing was saved, and a new manager built on that reports
        // logged out.
        assertNull(persister.load())
        assertFalse(manager().isLoggedIn)
    }

    @Test
    fun logoutSendsTheRefreshTokenAndForgetsTheStoredCredentials() {
        val manager = manager()
        manager.login("ana@example.com", "secret").blockingGet()

        manager.logout().blockingAwait()

        // The last recorded request must be the logout; takeRequest returns requests in arrival
        // order.
        assertEquals("/user/v1/auth/logout", (0 until server.requestCount).map { server.takeRequest().path }.last())
        // Logout resets the user to the shared EMPTY_USER instance, which is checked by identity.
        assertSame(CoreUser.EMPTY_USER, manager.coreUser)
        assertNull(persister.load())
        assertFalse(manager().isLoggedIn)
        // Tracking is cleared with a null user id.
        assertEquals(null, trackedUserIds.last())
    }
}
