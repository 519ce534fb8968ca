/*
 * Wraps the shared AppsFlyer SDK instance and turns its attribution and conversion callbacks into
 * a stream of AppsFlyerEvent values. Construction does all the work: it records a start time, sets
 * logging from the debuggable flag and registers one conversion listener with the SDK. Each
 * callback goes through sendEvent, which stamps the event with milliseconds since construction and
 * pushes it into a relay that events() exposes. The remaining overrides pass straight through to
 * the SDK, using the same application context and dev key given at construction.
 */
package com.dranolio.thirdparty.appsflyer

import android.app.Application
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.dranolio.clock.Clock
import io.reactivex.Observable
import com.jakewharton.rxrelay2.Relay
import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AppsFlyerLibProviderImpl(
    private val context: Application,
    private val devKey: String,
    private val clock: Clock,
    private val debuggable: Boolean
) : AppsFlyerLibProvider {

    /**
     * Holds the clock reading from the init block; every event's timestamp is measured from it.
     */
    private var initTimeNs: Long = 0

    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * A PublishRelay delivers only to current subscribers and keeps no history, so events emitted
     * before anyone subscribes to events() are lost.
     */
    private val events: Relay<AppsFlyerEvent> = PublishRelay.create()

    init {
        Timber.d("AppsFlyer initialization started")

        // Recorded before init() registers the listener, so no callback can run against the
        // starting value of zero.
        initTimeNs = clock.elapsedTimeNano()

        appsFlyerLib.setDebugLog(debuggable)
        if (debuggable) {
            appsFlyerLib.setLogLevel(AFLogger.LogLevel.VERBOSE)
        }
        appsFlyerLib.init(
            devKey,
            object : AppsFlyerConversionListener {
                override fun onAppOpenAttribution(data: Map<String, String>?) {
                    Timber.d("onAppOpenAttribution $data")
                    // A null map becomes an empty map, so subscribers never receive null
                    // attribution data.
                    sendEvent { eventCreationTimeMs ->
                        AppsFlyerEvent.AppOpenAttribution(data.orEmpty(), eventCreationTimeMs)
                    }
                }

                override fun onAttributionFailure(error: String?) {
                    Timber.e("onAppOpenAttribution fail: %s", error)
                    // A null error becomes an empty string in the failure event.
                    sendEvent { eventCreationTimeMs ->
                        AppsFlyerEvent.AppOpenAttributionFailed(error.orEmpty(), eventCreationTimeMs)
                    }
                }

                override fun onConversionDataFail(error: String?) {
                    Timber.e("onInstallConversionFailure fail: %s", error)
                    // The install-conversion failure follows the same pattern, with a null error
                    // mapped to an empty string.
                    sendEvent { eventCreationTimeMs ->
                        AppsFlyerEvent.InstallConversionFailed(error.orEmpty(), eventCreationTimeMs)
                    }
                }

                override fun onConversionDataSuccess(data: Map<String, Any>?) {
                    Timber.d("onInstallConversionDataLoaded $data")
                    // Null conversion data is replaced by an empty map.
                    sendEvent { eventCreationTimeMs ->
                        AppsFlyerEvent.InstallConversionDataLoaded(data.orEmpty(), eventCreationTimeMs)
                    }
                }
            },
            context
        )

        Timber.d("AppsFlyer initialization finished")
    }

    /**
     * Builds and publishes one event. For example, if the clock advanced 2_500_000_000 ns since
     * init, the event gets 2500 ms and the log shows "after 2.5 seconds". toMillis truncates, so
     * sub-millisecond remainders are dropped.
     */
    private fun sendEvent(createEvent: (eventCreationTimeMs: Long) -> AppsFlyerEvent) {
        val elapsedTimeNano = clock.elapsedTimeNano()
        val elapsedTimeMs = TimeUnit.NANOSECONDS.toMillis(elapsedTimeNano - initTimeNs)
        val event = createEvent(elapsedTimeMs)
        Timber.d(
            "Sending event ${event::class.java.simpleName} after ${elapsedTimeMs / 1000.0} seconds"
        )
        events.accept(event)
    }

    override fun events(): Observable<AppsFlyerEvent> {
        return events
    }

    override fun setTrackingStopped(stopped: Boolean) {
        appsFlyerLib.stop(stopped, context)
    }

    override fun setUserId(id: String) {
        appsFlyerLib.setCustomerUserId(id)
    }

    override fun startTracking(uninstallToken: String?) {
        appsFlyerLib.start(context, devKey)
        // The uninstall token is sent only when one is given, and only after start().
        if (uninstallToken != null) {
            appsFlyerLib.updateServerUninstallToken(context, uninstallToken)
        }
    }

    override fun trackEvent(eventType: String, values: Map<String, Any?>?) {
        appsFlyerLib.logEvent(context, eventType, values)
    }
}
