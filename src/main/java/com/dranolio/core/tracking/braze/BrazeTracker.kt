/*
 * Forwards app tracking calls to the Braze (Appboy) SDK. The constructor configures the SDK and
 * registers activity lifecycle callbacks before any instance method can call Appboy.getInstance.
 * trackEvent passes only allow-listed app events, renames each through brazeEventName, converts
 * its properties through brazeProperties and logs it as a custom event. trackPurchase turns a
 * purchase into such an event and sends it through trackEvent. setUserId calls changeUser only
 * when the ID differs from the one BrazePersister recorded.
 */
package com.dranolio.core.tracking.braze

import android.app.Application
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.models.outgoing.AppboyProperties
import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.DranolioTracker
import com.dranolio.core.tracking.TrackingUserProperty
import com.dranolio.core.tracking.util.namedEvent
import timber.log.Timber
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Braze-side event names, each the target of exactly one case in brazeEventName.
 */
private const val BRAZE_EVENT_WEEK_STARTED = "week_started"
private const val BRAZE_EVENT_COACH_DAY_COMPLETED = "coach_day_completed"
private const val BRAZE_EVENT_TRIAL_STARTED = "trial_started"
private const val BRAZE_EVENT_PURCHASED = "purchased"
private const val BRAZE_EVENT_TRAINING_STARTED = "training_started"
private const val BRAZE_EVENT_TRAINING_CANCELED = "training_canceled"
private const val BRAZE_EVENT_TRAINING_COMPLETED = "training_completed"
private const val BRAZE_EVENT_TRAINING_COMPLETED_PERSONAL_BEST = "training_completed_pb"
private const val BRAZE_EVENT_TRAINING_JOURNEY_SELECTED = "training_journey_selected"
private const val BRAZE_EVENT_TRAINING_JOURNEY_STARTED = "training_journey_started"
private const val BRAZE_EVENT_TRAINING_JOURNEY_COMPLETED = "training_journey_completed"
private const val BRAZE_EVENT_TRAINING_JOURNEY_ABORTED = "training_journey_aborted"

// Braze extended, custom properties
private const val BRAZE_EXTENDED_PROPERTY_PRODUCT_ID = "fl_product_id"
private const val BRAZE_EXTENDED_PROPERTY_VALUE = "value"
/**
 * Unlike the reserved key currency, this key survives the filter in brazeProperties.
 */
private const val BRAZE_EXTENDED_PROPERTY_CURRENCY = "fl_currency"
private const val BRAZE_EXTENDED_PROPERTY_TRANSACTION_ID = "transaction_id"
private const val BRAZE_EXTENDED_PROPERTY_CONTENT_ID = "content_id"
private const val BRAZE_EXTENDED_PROPERTY_LOCATION_ID = "location_id"
private const val BRAZE_EXTENDED_PROPERTY_TRAINING_PLAN_ID = "training_plans_id"
private const val BRAZE_EXTENDED_PROPERTY_PERSONALIZATION_ID = "personalization_id"
private const val BRAZE_EXTENDED_PROPERTY_IS_FREE = "is_free"
/**
 * trackPurchase fills this with whole hours as a String.
 */
private const val BRAZE_EXTENDED_PROPERTY_NUM_HOURS_SINCE_SIGN_UP = "num_hours_since_sign_up"
private const val BRAZE_EXTENDED_PROPERTY_PRODUCT_TYPE = "product_type"

// Property keys that are never forwarded to Braze as custom properties
internal val reservedPropertyKeys = setOf(
    "time",
    "product_id",
    "quantity",
    "event_name",
    "price",
    "currency"
)

/**
 * fcmSenderId, iconResId, channelName and channelDescription are only read in init to build the
 * SDK configuration.
 */
class BrazeTracker(
    private val application: Application,
    fcmSenderId: String,
    iconResId: Int,
    channelName: String,
    channelDescription: String,
    private val brazePersister: BrazePersister
) : DranolioTracker {

    // App-side names that trackEvent forwards; any name added here also needs a case in
    // brazeEventName, or that method logs a BrazeException and returns null.
    private val eventsOfInterest = setOf(
        "training_started",
        "training_cancel",
        "training_complete",
        "training_completed_pb",
        "training_journey_chosen",
        "training_journey_started",
        "training_journey_completed",
        "training_journey_abandoned",
        "start_week",
        "purchase",
        "start_trial",
        "coach_day_completed"
    )

    // Only delegates to the DranolioTracker default; no consent value is passed to Braze here.
    override fun setPersonalizedMarketingConsent(value: Boolean) {
        super.setPersonalizedMarketingConsent(value)
    }

    init {
        val configBuilder = AppboyConfig.Builder()
        // Braze registers for FCM push itself, using the given sender ID.
        configBuilder.setIsFirebaseCloudMessagingRegistrationEnabled(true)
        configBuilder.setFirebaseCloudMessagingSenderIdKey(fcmSenderId)
        // Push deep links are not opened automatically by the SDK.
        configBuilder.setHandlePushDeepLinksAutomatically(false)
        configBuilder.setIsLocationCollectionEnabled(false)
        configBuilder.setSmallNotificationIcon(iconResId)
        configBuilder.setDefaultNotificationChannelName(channelName)
        configBuilder.setDefaultNotificationChannelDescription(channelDescription)
        // Must happen before getInstance is used, which is why it sits in init.
        Appboy.configure(application, configBuilder.build())

        // Both flags are on and both exclusion sets are empty, so every activity is covered.
        application.registerActivityLifecycleCallbacks(
            AppboyLifecycleCallbackListener(true, true, Collections.emptySet(), Collections.emptySet())
        )
    }

    override fun setUserId(userId: String?) {
        super.setUserId(userId)

        // A null ID leaves the current Braze user and the stored ID untouched.
        if (userId != null) {
            // assert only checks when assertions are enabled, so an empty ID can still get
            // through.
            assert(userId.isNotEmpty())

            // Check if the user ID has changed since the last run
            if (brazePersister.lastKnownUserId() == userId) {
                // Example: with "u1" stored, a second setUserId("u1") returns here and changeUser
                // is not called again.
                return
            }

            // The ID is stored before changeUser, so it is recorded even if that call fails.
            brazePersister.persistLastKnownUserId(userId)

            Appboy.getInstance(application)
                .changeUser(userId)
        }
    }

    override fun setUserProperty(name: TrackingUserProperty.Property, value: String?) {
        super.setUserProperty(name, value)
    }

    override fun trackEvent(event: Event) {
        val eventName = event.name

        // Events outside the allow-list are dropped without any log.
        if (eventsOfInterest.contains(eventName)) {
            val brazeEventName = brazeEventName(eventName)
            val brazeProperties = brazeProperties(event.properties)

            Appboy.getInstance(application)
                .logCustomEvent(brazeEventName, brazeProperties)

            Timber.d("Braze track event $brazeEventName with (%s)", brazeProperties)
        }
    }

    override fun trackPurchase(purchaseEvent: DranolioTracker.PurchaseEvent) {
        super.trackPurchase(purchaseEvent)

        // Whole hours, truncated: an account created 90 minutes ago gives 5,400,000 ms, which is 1
        // hour.
        val numUserHours = TimeUnit.MILLISECONDS.toHours(
            Date().time - purchaseEvent.userIsCreatedAt
        )

        // The purchase is sent through trackEvent, so purchase and start_trial must stay in
        // eventsOfInterest; requireNotNull throws IllegalArgumentException when eventConfig is
        // null, before anything reaches Braze.
        trackEvent(
            namedEvent(
                when (purchaseEvent.purchaseType) {
                    DranolioTracker.PurchaseEvent.PurchaseType.FULL -> "purchase"
                    DranolioTracker.PurchaseEvent.PurchaseType.TRIAL -> "start_trial"
                }
            ) {
                // brazeProperties forwards only Boolean, Int, Float, Double and String values, so
                // a value of any other type is silently left out.
                put(BRAZE_EXTENDED_PROPERTY_PRODUCT_ID, purchaseEvent.sku)
                put(BRAZE_EXTENDED_PROPERTY_PRODUCT_TYPE, purchaseEvent.productType)
                put(BRAZE_EXTENDED_PROPERTY_VALUE, purchaseEvent.amount)
                put(BRAZE_EXTENDED_PROPERTY_CURRENCY, purchaseEvent.currencyCode)
                put(BRAZE_EXTENDED_PROPERTY_TRANSACTION_ID, purchaseEvent.orderId)
                put(BRAZE_EXTENDED_PROPERTY_CONTENT_ID, purchaseEvent.contentId)
                put(BRAZE_EXTENDED_PROPERTY_LOCATION_ID, purchaseEvent.purchaseOrigin)
                put(BRAZE_EXTENDED_PROPERTY_TRAINING_PLAN_ID, purchaseEvent.trainingPlanId)
                put(BRAZE_EXTENDED_PROPERTY_PERSONALIZATION_ID, purchaseEvent.personalizationId)
                // numUserHours is a Long, which brazeProperties would drop, hence the String.
                put(BRAZE_EXTENDED_PROPERTY_NUM_HOURS_SINCE_SIGN_UP, numUserHours.toString())
                // Always false for both full purchases and trials.
                put(BRAZE_EXTENDED_PROPERTY_IS_FREE, false)
            }(
                requireNotNull(purchaseEvent.eventConfig) {
                    "purchaseEvent.eventConfig needs to be provided"
                }
            )
        )
    }

    // Returns null only for names that have no case below.
    private fun brazeEventName(eventName: String): String? =
        when (eventName) {
            "purchase" -> BRAZE_EVENT_PURCHASED
            "start_trial" -> BRAZE_EVENT_TRIAL_STARTED
            "training_started" -> BRAZE_EVENT_TRAINING_STARTED
            "training_cancel" -> BRAZE_EVENT_TRAINING_CANCELED
            "training_complete" -> BRAZE_EVENT_TRAINING_COMPLETED
            "training_completed_pb" -> {
                BRAZE_EVENT_TRAINING_COMPLETED_PERSONAL_BEST
            }
            "start_week" -> BRAZE_EVENT_WEEK_STARTED
            "training_journey_chosen" -> BRAZE_EVENT_TRAINING_JOURNEY_SELECTED
            "training_journey_started" -> BRAZE_EVENT_TRAINING_JOURNEY_STARTED
            "training_journey_completed" -> BRAZE_EVENT_TRAINING_JOURNEY_COMPLETED
            "training_journey_abandoned" -> BRAZE_EVENT_TRAINING_JOURNEY_ABORTED
            "coach_day_completed" -> BRAZE_EVENT_COACH_DAY_COMPLETED
            else -> {
                // Reachable only when eventsOfInterest and this when disagree.
                Timber.e(BrazeException("Event name $eventName can not be mapped"))
                null
            }
        }

    private fun brazeProperties(properties: Map<String, Any>): AppboyProperties {
        val brazeProperties = AppboyProperties()
        properties
            // Drop the reserved property keys
            .filter { prop -> !reservedPropertyKeys.contains(prop.key) }
            .forEach { prop ->
                val key = prop.key
                // Example: the map price to 9.99, level to 3 and ts to 5L gives only level, since
                // price is reserved and a Long has no branch; a Float is widened to Double.
                when (val value = prop.value) {
                    is Boolean -> brazeProperties.addProperty(key, value)
                    is Int -> brazeProperties.addProperty(key, value)
                    is Float -> brazeProperties.addProperty(key, value.toDouble())
                    is Double -> brazeProperties.addProperty(key, value)
                    is String -> brazeProperties.addProperty(key, value)
                }
            }

        // The result may be empty when every key is reserved or every value has an unsupported
        // type.
        return brazeProperties
    }
}
