/*
 * Runs DefaultAppUpdateManager against a Retrofit client whose OkHttp interceptor records each
 * request path and answers every call with the JSON in answer, so no network is used. The
 * manager's results are read from two side effects: the list of request paths and the activities
 * Robolectric records as started. The io and main-thread schedulers are replaced with trampoline,
 * so each showAppUpdateIfNeeded finishes before it returns. The real SharedPrefsAppUpdatePersister
 * keeps the next-notify time between calls within a test.
 */
package com.dranolio.feature.appupdate

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.dranolio.core.util.AppSource
import com.dranolio.feature.appupdate.model.UpdateResponse
import com.dranolio.feature.appupdate.view.AppUpdateActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The update check as the app runs it: the backend is asked at most once an hour, a soft dialog
 * waits its interval before it shows again, a hard one shows every time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The encoded path of every call the manager made, in order.
     */
    private val requests = mutableListOf<String>()
    /**
     * The body returned for the next call; by default it is valid and carries no dialog.
     */
    private var answer = """{"valid": true}"""
    private val persister = SharedPrefsAppUpdatePersister(app)

    private val manager = DefaultAppUpdateManager(
        Retrofit.Builder()
            .baseUrl("http://localhost:18080/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                requests += chain.request().url.encodedPath
                // The interceptor never calls chain.proceed; it builds a 200 response itself from
                // the current answer.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(answer.toResponseBody("application/json".toMediaType())).build()
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build(),
        AppSource.NUTRITION, app, persister
    )

    @Before
    fun synchronousSchedulers() {
        // Trampoline runs scheduled work on the calling thread, so the assertions right after a
        // call see its results.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        // Restores the default schedulers so other tests are not left running synchronously.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The interval is in hours: dialog(24) makes the next notify time more than 23 hours from now.
     */
    private fun dialog(interval: Int) =
        """{"valid": false, "dialog": {"id": 3, "title": "Update", "message": "New version", "buttons": [{"label": "OK", "url": "market://details?id=x"}], "notify_user_interval": $interval}}"""

    /**
     * Takes the next started activity, or null if none; it must be AppUpdateActivity, and the
     * Dialog is read from its only extra. Each call consumes one started activity, so repeated
     * calls see successive starts.
     */
    private fun shownDialog(): UpdateResponse.Dialog? =
        shadowOf(app).nextStartedActivity?.let {
            assertEquals(AppUpdateActivity::class.java.name, it.component?.className)
            it.getParcelableExtra<UpdateResponse.Dialog>(it.extras!!.keySet().single())
        }

    @Test
    fun aSoftUpdateShowsOnceAndTheBackendIsAskedOnceAnHour() {
        answer = dialog(24)
        manager.showAppUpdateIfNeeded()

        val shown = shownDialog()!!
        assertEquals(24, shown.notifyUserInterval)
        assertEquals("market://details?id=x", shown.buttons.single().url)
        assertEquals(listOf("/nutrition/api/app_update"), requests)
        // The one-hour margin allows for time passing between the call and this check.
        assertTrue(persister.readNextUserNotifyTime() > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(23))

        manager.showAppUpdateIfNeeded()
        // The second call makes no request and shows nothing.
        assertEquals(1, requests.size)
        assertNull(shownDialog())
    }

    @Test
    fun aHardUpdateShowsAndLetsTheNextStartAskAgain() {
        answer = dialog(0)
        manager.showAppUpdateIfNeeded()
        manager.showAppUpdateIfNeeded()

        // With interval 0 both calls reach the backend and both show the dialog, so two activities
        // are queued and the two lookups below take them in turn.
        assertEquals(2, requests.size)
        assertEquals(0, shownDialog()!!.notifyUserInterval)
        assertEquals(0, shownDialog()!!.notifyUserInterval)
    }

    @Test
    fun noDialogOrANegativeIntervalShowsNothing() {
        manager.showAppUpdateIfNeeded()
        assertNull(shownDialog())

        // Clearing the stored times lets the next call reach the backend again instead of being
        // held back by the hourly limit.
        persister.clear()
        answer = dialog(-1)
        manager.showAppUpdateIfNeeded()
        // The second request did go out, yet a negative interval shows no dialog.
        assertEquals(2, requests.size)
        assertNull(shownDialog())
    }
}
