/*
 * The executor here only collects runnables in queued, so nothing reaches a tracker until
 * runQueued runs them and clears the list. Each tracker writes its name into seen, which makes the
 * fan-out and its order visible. The tests cover event fan-out, the purchase restriction, the base
 * properties added by namedEvent, and AppLifecycleTracking across an activity rotation.
 */
package com.dranolio.core.tracking

import android.app.Activity
import android.app.Application
import com.dranolio.core.tracking.DranolioTracker.PurchaseEvent
import com.dranolio.core.tracking.applifecycle.AppLifecycleTracking
import com.dranolio.core.tracking.applifecycle.AppLifecycleTrackingListener
import com.dranolio.core.tracking.util.namedEvent
import com.dranolio.core.util.AppSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * DranolioTracking fans each call out to every tracker through its executor; purchases pass only
 * while the restrictions allow purchase tracking, asked at the moment of each call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DranolioTrackingTest {

    /**
     * The first and last values reappear in built events as app_type and, written as a string,
     * build_id.
     */
    private val config = EventConfig("nutrition", "1.0", 7)
    private val queued = mutableListOf<Runnable>()
    private val executor = object : TrackingExecutor {
        override fun enqueue(runnable: Runnable) {
            queued += runnable
        }
    }
    private val seen = mutableListOf<String>()

    /**
     * Each tracker records its name, the event name and the click_id property, so seen shows which
     * tracker got which event.
     */
    private fun tracker(name: String) = object : DranolioTracker {
        override fun trackEvent(event: Event) {
            seen += "$name:${event.name}:${event["click_id"]}"
        }

        override fun trackPurchase(purchaseEvent: PurchaseEvent) {
            seen += "$name:purchase:${purchaseEvent.sku}"
        }
    }

    /**
     * Only the sku varies between purchases; the order id is built from it.
     */
    private fun purchase(sku: String) =
        PurchaseEvent(PurchaseEvent.PurchaseType.FULL, 9.99, "EUR", AppSource.NUTRITION, sku, "coach", 0L, "order-$sku")

    private fun runQueued() {
        queued.forEach { it.run() }
        queued.clear()
    }

    @Test
    fun eventsReachEveryTrackerOnlyWhenTheExecutorRunsThem() {
        val tracking = DranolioTracking(mutableSetOf(tracker("a"), tracker("b")), executor, NoTrackingRestrictions())

        tracking.trackEvent(namedEvent("click") { put("click_id", "start") }(config))
        assertEquals(emptyList<String>(), seen)

        runQueued()
        // The a-before-b order matches the insertion order of mutableSetOf.
        assertEquals(listOf("a:click:start", "b:click:start"), seen)
    }

    @Test
    fun purchasesAreDroppedWhileRestrictionsForbidThem() {
        var allowed = false
        val tracking = DranolioTracking(mutableSetOf(tracker("a")), executor, object : TrackingRestrictions {
            override fun purchaseTrackingEnabled() = allowed
        })

        // allowed is false at this call, so this purchase never reaches the tracker.
        tracking.trackPurchase(purchase("denied"))
        allowed = true
        tracking.trackPurchase(purchase("granted"))
        // Turning tracking off again doesn't recall a purchase that was already accepted.
        allowed = false
        runQueued()

        assertEquals(listOf("a:purchase:granted"), seen)
    }

    @Test
    fun builtEventsCarryTheBasePropertiesOverCallerValues() {
        // The caller's block also sets event_name, but the built event keeps the real name.
        val event = namedEvent("fl_error") { put("event_name", "spoofed") }(config)

        assertEquals("fl_error", event["event_name"])
        assertEquals("android", event["platform_type"])
        // In this setup fl_user_id is the string -1, and build_id 7 is also stored as a string.
        assertEquals("-1", event["fl_user_id"])
        assertEquals("7", event["build_id"])
        assertEquals("nutrition", event["app_type"])
    }

    @Test
    fun recreatingTheOnlyActivityOnRotationIsNoReturnFromTheBackground() {
        val listener = object : AppLifecycleTrackingListener {
            override fun onAppStarted() { seen += "started" }
            override fun onAppResumed() { seen += "resumed" }
            override fun onAppClosed() { seen += "closed" }
        }
        // Registering on the application lets AppLifecycleTracking see the callbacks of every
        // activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppLifecycleTracking(listener))

        // setup creates, starts and resumes the activity, recreate rebuilds it as a rotation does,
        // and pause and stop then send it to the background.
        Robolectric.buildActivity(Activity::class.java).setup().recreate().pause().stop()

        // The rotation adds no resumed or closed event, leaving just one start and one close.
        assertEquals(listOf("started", "closed"), seen)
    }
}
