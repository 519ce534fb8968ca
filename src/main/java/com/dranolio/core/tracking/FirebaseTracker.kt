/*
 * Forwards tracking calls to Firebase Analytics, converting each Event's properties into a Bundle
 * and stamping it with a user id and a session id. Events tracked before Firebase returns the app
 * instance id are held in a queue. The success listener registered in init stores that id as the
 * session id and flushes the queue, and later events are sent at once together with anything still
 * queued. A lifecycle callback records live activities so page impressions can also set the
 * current screen, and purchases become ordinary named events that travel the same path.
 */
package com.dranolio.core.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dranolio.core.tracking.util.namedEvent
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Private to this file, so these keys can only be used by code in this file.
 */
private const val BASE_PROPERTY_LOCAL_FIRED_AT_KEY = "local_fired_at"

private const val EXTENDED_PROPERTY_TRANSACTION_ID = "transaction_id"
private const val EXTENDED_PROPERTY_PRODUCT_ID = "product_id"
private const val EXTENDED_PROPERTY_PRODUCT_TYPE = "product_type"
private const val EXTENDED_PROPERTY_REVENUE = "revenue"
private const val EXTENDED_PROPERTY_VALUE = "value"
private const val EXTENDED_PROPERTY_CURRENCY = "currency"
private const val EXTENDED_PROPERTY_CONTENT_ID = "content_id"
private const val EXTENDED_PROPERTY_TRAINING_PLAN_ID = "training_plans_id"
private const val EXTENDED_PROPERTY_PERSONALIZATION_ID = "personalization_id"
private const val EXTENDED_PROPERTY_IS_FREE = "is_free"
private const val EXTENDED_PROPERTY_NUM_HOURS_SINCE_SIGN_UP = "num_hours_since_sign_up"
private const val EXTENDED_PROPERTY_LOCATION_ID = "location_id"

internal class FirebaseTracker(
    context: Application,
    private val firebaseAnalytics: FirebaseAnalytics
) : DranolioTracker {
    /**
     * Declared before the init block that registers it, since property initializers and init
     * blocks run in declaration order.
     */
    private val callbacks = FirebaseLifecycleCallbacks()

    /**
     * Empty until the app instance id arrives; trackEvent uses emptiness to decide between
     * queueing and sending.
     */
    private var appSessionId = ""
    /**
     * Set back to "-1" by setUserId when it receives null.
     */
    private var dranolioUserId = "-1"
    /**
     * Insertion-ordered set guarded by its own monitor; an event equal to one already queued is
     * not added again.
     */
    private val eventsQueue = mutableSetOf<Event>()

    init {
        context.registerActivityLifecycleCallbacks(callbacks)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        // Once the id is available, the listener stores it as the session id and flushes whatever
        // was queued, adding no new event of its own.
        firebaseAnalytics.appInstanceId.addOnSuccessListener { sessionId ->
            appSessionId = sessionId
            combineEventsAndSend(emptyList())
        }
    }

    /**
     * Queued events are stamped with the user and session ids current at flush time, not when they
     * were tracked, then sent after the already-stamped events in first, and the queue is emptied.
     */
    private fun combineEventsAndSend(first: List<Event>) = synchronized(eventsQueue) {
        (first + eventsQueue.map { updateEvent(it) }).forEach { event ->
            sendToFirebase(event)
        }
        eventsQueue.clear()
    }

    private fun sendToFirebase(event: Event) {
        val param = getConvertedParams(event)
        firebaseAnalytics.logEvent(event.name, param)
    }

    /**
     * Gets all event parameters and stores the data in bundle object and returns it.
     * Booleans are sent as String.
     */
    private fun getConvertedParams(event: Event): Bundle {
        // Capacity is one more than the property count to fit the local_fired_at timestamp added
        // after the loop.
        val params = Bundle(event.properties.size + 1)
        for ((key, value) in event.properties) {
            // Only String, Int, Boolean, Float and Double are accepted; any other type, such as
            // Long, throws IllegalStateException.
            when (value) {
                is String -> params.putString(key, value)
                is Int -> params.putInt(key, value)
                is Boolean -> params.putString(key, value.toString())
                is Float -> params.putFloat(key, value)
                is Double -> params.putDouble(key, value)
                else -> throw IllegalStateException("Unsupported value type: ${value.javaClass}")
            }
        }
        // Written last, so it overrides any property with the same key.
        params.putString("local_fired_at", event.timeStamp)
        return params
    }

    /**
     * Overwrites whatever user and session ids the event carried with the tracker's current
     * values.
     */
    private fun updateEvent(event: Event): Event =
        event.toBuilder()
            .setDranolioUserId(dranolioUserId)
            .setSessionId(appSessionId)
            .build()

    override fun setPersonalizedMarketingConsent(personalizedMarketingConsent: Boolean) {
        // not used by this tracker
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
        // Firebase receives the null as given, while the local id falls back to "-1" for stamping.
        dranolioUserId = userId ?: "-1"
    }

    override fun setUserProperty(
        name: TrackingUserProperty.Property,
        value: String?
    ) = firebaseAnalytics.setUserProperty(name.propertyValue, value)

    override fun trackEvent(event: Event) {
        // Events with this name are never sent, not even queued.
        if ("google_analytics" == event.name) {
            return
        }

        // The most recently created activity still alive; when none exists the screen is not set
        // but the event is still tracked.
        val currentScreenEventName = callbacks.current
        if (event.name == "page_impression" && currentScreenEventName != null) {
            val pageName = event["page_id"] as String
            firebaseAnalytics.setCurrentScreen(currentScreenEventName, pageName, null)
        }

        // The timestamp is set at track time, so queued events keep the moment they were tracked
        // even though they are sent later.
        val eventWithCurrTime = event.toBuilder().updateTimestamp().build()
        // events are queued until the session id is known
        synchronized(eventsQueue) {
            // Once the session id is known, each new event is sent together with anything still
            // queued, so nothing queued earlier is left behind.
            if (appSessionId.isEmpty()) {
                eventsQueue.add(eventWithCurrTime)
            } else {
                combineEventsAndSend(listOf(updateEvent(eventWithCurrTime)))
            }
        }
    }

    @Suppress("LongMethod")
    override fun trackPurchase(purchaseEvent: DranolioTracker.PurchaseEvent) {
        // TimeUnit truncates: 90,000,000 ms since creation gives 25 hours, sent as the String
        // "25".
        val hoursSinceSignUp = TimeUnit.MILLISECONDS
            .toHours(Date().time - purchaseEvent.userIsCreatedAt)

        val eventName: String = when (purchaseEvent.purchaseType) {
            DranolioTracker.PurchaseEvent.PurchaseType.FULL -> "purchase"
            DranolioTracker.PurchaseEvent.PurchaseType.TRIAL -> "start_trial"
        }

        val event = namedEvent(eventName) {
            // The Boolean is sent as the string "false" by getConvertedParams, and value and
            // revenue both hold the amount.
            put("is_free", false)
            put("value", purchaseEvent.amount)
            put("revenue", purchaseEvent.amount)
            put("currency", purchaseEvent.currencyCode)
            put("num_hours_since_sign_up", hoursSinceSignUp.toString())
            put("product_type", purchaseEvent.productType)
            put("product_id", purchaseEvent.sku)
            put("transaction_id", purchaseEvent.orderId)
            put("content_id", purchaseEvent.contentId)
            put("location_id", purchaseEvent.purchaseOrigin)
            put("training_plans_id", purchaseEvent.trainingPlanId)
            put("personalization_id", purchaseEvent.personalizationId)
        }
        // Throws IllegalArgumentException with this message when no config is supplied, after the
        // event is built but before anything is tracked.
        val eventConfig: EventConfig =
            requireNotNull(purchaseEvent.eventConfig) { "purchaseEvent.eventConfig needs to be provided" }

        // Goes through trackEvent, so purchases get the same timestamp, queueing and id stamping
        // as other events.
        trackEvent(event(eventConfig))
    }

    /**
     * Holds activities that were created and not yet destroyed; only the create and destroy
     * callbacks change it.
     */
    private class FirebaseLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        private val activities = mutableSetOf<Activity>()
        /**
         * LinkedHashSet order makes the last element the most recently created activity still
         * alive, or null when there is none.
         */
        val current: Activity?
            get() = activities.lastOrNull()

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            /* no-op */
        }

        override fun onActivityResumed(activity: Activity) {
            /* no-op */
        }

        override fun onActivityStarted(activity: Activity) {
            /* no-op */
        }

        override fun onActivityStopped(activity: Activity) {
            /* no-op */
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            /* no-op */
        }
    }
}
