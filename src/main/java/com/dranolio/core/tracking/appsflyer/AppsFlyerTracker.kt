/*
 * Forwards a chosen subset of the app's tracking events and purchases to AppsFlyer through
 * AppsFlyerLibProvider, renaming or enriching some on the way. Tracking starts as soon as an
 * instance is built. A single consent flag, set by setPersonalizedMarketingConsent, gates
 * setUserId, trackEvent and trackPurchase, which return without acting while it is false. Page
 * impressions, clicks and purchases also pass an identifier to Index1EventHelper, which decides
 * whether an extra index_1 event is sent. Properties read one by one from an event are cast to
 * String, so a missing or non-String value throws rather than being skipped.
 */
package com.dranolio.core.tracking.appsflyer

import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.DranolioTracker
import com.dranolio.core.tracking.misc.Index1EventHelper
import com.dranolio.core.util.StringUtils
import com.dranolio.thirdparty.appsflyer.AppsFlyerLibProvider

import timber.log.Timber

internal class AppsFlyerTracker(
    private val appsFlyerLib: AppsFlyerLibProvider,
    appsFlyerKey: String?,
    private val useTrackRegistration: Boolean,
    private val index1EventHelper: Index1EventHelper,
) : DranolioTracker {
    /**
     * Starts as true, so events flow until consent is explicitly withdrawn.
     */
    private var personalizedMarketingConsent = true

    init {
        // Runs in the constructor, before any consent call, and passes the key through even when
        // it is null.
        appsFlyerLib.startTracking(appsFlyerKey)
    }

    override fun setPersonalizedMarketingConsent(personalizedMarketingConsent: Boolean) {
        Timber.d("Updating personalized marketing consent - allowed=$personalizedMarketingConsent")
        this.personalizedMarketingConsent = personalizedMarketingConsent

        // The AppsFlyer library is also told to stop or resume, so withholding consent halts it
        // beyond the checks in this class.
        appsFlyerLib.setTrackingStopped(!personalizedMarketingConsent)
    }

    override fun setUserId(userId: String?) {
        // A user ID set while consent is withheld is dropped and is not re-sent when consent
        // returns.
        if (!personalizedMarketingConsent) return

        if (userId == null) {
            // an empty user ID clears the previous one
            appsFlyerLib.setUserId("")
        } else {
            appsFlyerLib.setUserId(userId)
        }
    }

    override fun trackEvent(event: Event) {
        if (!personalizedMarketingConsent) return
        // Dispatch is by exact event name, and names not listed here are dropped. Only
        // attribution_received passes the original properties through unchanged; the training
        // events rebuild a smaller map.
        when (event.name) {
            "app_open", "user_follow", "post_clapclap", "push_notification_opened" ->
                appsFlyerLib.trackEvent(event.name)
            "page_impression" -> trackPageImpression(event)
            "click_event" -> trackClickEvent(event)
            "post_comment" -> appsFlyerLib.trackEvent("post_comment")
            "attribution_received" -> appsFlyerLib.trackEvent(
                "attribution_received",
                event.properties,
            )
            "sign_up" -> {
                // With useTrackRegistration on, a sign_up sends af_complete_registration before
                // sign_up, and a later confirmed_sign_up sends a second af_complete_registration.
                if (useTrackRegistration) appsFlyerLib.trackEvent("af_complete_registration")
                appsFlyerLib.trackEvent("sign_up")
            }
            "confirmed_sign_up" -> {
                // sign_up_method must be present as a String; its value is sent under
                // af_registration_method.
                appsFlyerLib.trackEvent(
                    "af_complete_registration",
                    hashMapOf(
                        "af_registration_method" to event.properties["sign_up_method"] as String,
                    ),
                )
            }
            "training_started" -> {
                val numHoursSinceSignUp =
                    StringUtils.toLong(event.properties[PARAM_NUM_HOURS_SINCE_SIGNUP] as String)
                // The two windows overlap: 10 hours sends both the 24h and the 48h event, 30 hours
                // sends only the 48h one, and 48 hours or a negative value sends neither. The
                // plain training_started event follows in every case.
                if (numHoursSinceSignUp in (0 until 24)) {
                    appsFlyerLib.trackEvent(
                        "training_started_first_24h",
                        mapOf(PARAM_NUM_HOURS_SINCE_SIGNUP to numHoursSinceSignUp),
                    )
                }
                if (numHoursSinceSignUp in (0 until 48)) {
                    appsFlyerLib.trackEvent(
                        "training_started_first_48h",
                        mapOf(PARAM_NUM_HOURS_SINCE_SIGNUP to numHoursSinceSignUp),
                    )
                }
                // Read after the window events, so a missing plan ID throws only after those have
                // been sent.
                val trainingPlansId = event.properties[PARAM_TRAINING_PLANS_ID] as String
                appsFlyerLib.trackEvent(
                    event.name,
                    mapOf(
                        PARAM_NUM_HOURS_SINCE_SIGNUP to numHoursSinceSignUp,
                        PARAM_TRAINING_PLANS_ID to trainingPlansId,
                    ),
                )
            }
            "training_complete" -> {
                // check if user finished the training within the first 24h or 48h after sign up
                val numHoursSinceSignUp =
                    StringUtils.toLong(event.properties[PARAM_NUM_HOURS_SINCE_SIGNUP] as String)
                // Uses the same 24h and 48h windows as training_started, applied to completions.
                if (numHoursSinceSignUp in (0 until 24)) {
                    appsFlyerLib.trackEvent(
                        "training_complete_first_24h",
                        mapOf(PARAM_NUM_HOURS_SINCE_SIGNUP to numHoursSinceSignUp),
                    )
                }
                if (numHoursSinceSignUp in (0 until 48)) {
                    appsFlyerLib.trackEvent(
                        "training_complete_first_48h",
                        mapOf(PARAM_NUM_HOURS_SINCE_SIGNUP to numHoursSinceSignUp),
                    )
                }
                val trainingPlansId = event.properties[PARAM_TRAINING_PLANS_ID] as String
                appsFlyerLib.trackEvent(
                    event.name,
                    mapOf(
                        PARAM_NUM_HOURS_SINCE_SIGNUP to numHoursSinceSignUp,
                        PARAM_TRAINING_PLANS_ID to trainingPlansId,
                    ),
                )
            }
            else -> Unit // other events are not forwarded
        }
    }

    override fun trackPurchase(purchaseEvent: DranolioTracker.PurchaseEvent) {
        if (!personalizedMarketingConsent) return

        // The amount fills both af_revenue and af_price, quantity is fixed at 1, and the training
        // plan ID is sent under training_plans_id.
        val params: MutableMap<String, Any?> = mutableMapOf(
            "af_revenue" to purchaseEvent.amount,
            "af_content_id" to purchaseEvent.sku,
            "af_content_type" to purchaseEvent.productType,
            "af_price" to purchaseEvent.amount,
            "af_currency" to purchaseEvent.currencyCode,
            "af_quantity" to 1,
            "af_class" to INTRODUCTORY_PRICE_FIX,
            PARAM_TRAINING_PLANS_ID to purchaseEvent.trainingPlanId,
        )

        // The when must cover every PurchaseType. Each branch first runs the index_1 check with
        // its own identifier, then yields the AppsFlyer event name, which is sent with the same
        // params.
        val event = when (purchaseEvent.purchaseType) {
            DranolioTracker.PurchaseEvent.PurchaseType.FULL -> {
                trackIndex1Event("purchase")
                "af_purchase"
            }
            DranolioTracker.PurchaseEvent.PurchaseType.TRIAL -> {
                trackIndex1Event("start_trial")
                AF_EVENT_START_TRIAL
            }
        }
        appsFlyerLib.trackEvent(event, params)
    }

    private fun trackPageImpression(event: Event) {
        // Only the training plan details page gets a location-specific event. Every page
        // impression, matched or not, then reaches the index_1 check keyed by its page_id.
        when (event.properties["page_id"] as String) {
            "training_plans_details_page" -> {
                // location_id and the plan ID are required only for this page; a location other
                // than coach_tab or free_onboarding sends nothing here.
                val locationId = event.properties["location_id"] as String
                val trainingPlansId = event.properties[PARAM_TRAINING_PLANS_ID] as String
                val properties = mapOf(
                    PARAM_TRAINING_PLANS_ID to trainingPlansId,
                )
                when (locationId) {
                    // check and forward AppsFlyer-specific impression events
                    "coach_tab" -> appsFlyerLib.trackEvent(
                        COACH_TAB_TJ_DETAILS_PAGE_IMPRESSION,
                        properties,
                    )
                    "free_onboarding" -> appsFlyerLib.trackEvent(
                        IMPULSE_TJ_DETAILS_PAGE_IMPRESSION,
                        properties,
                    )
                }
            }
        }
        trackIndex1Event(
            event.properties["page_id"] as String,
        )
    }

    private fun trackClickEvent(event: Event) {
        // Clicks work like page impressions: a few click_id values map to dedicated events, and
        // every click then reaches the index_1 check keyed by click_id.
        when (event.properties["click_id"] as String) {
            "athlete_assessment_details_page_confirm" ->
                appsFlyerLib.trackEvent(EVENT_INITIAL_ASSESSMENT_COMPLETE)
            "confirm_newsletter_page_confirm" ->
                appsFlyerLib.trackEvent(EVENT_NEWSLETTER_INTEREST)
            "training_plans_details_page_coach" -> {
                val locationId = event.properties["location_id"] as String
                val trainingPlansId = event.properties[PARAM_TRAINING_PLANS_ID] as String
                val properties = mapOf(
                    PARAM_TRAINING_PLANS_ID to trainingPlansId,
                )
                when (locationId) {
                    // check and forward AppsFlyer-specific click events
                    "coach_tab" -> appsFlyerLib.trackEvent(
                        COACH_TAB_TJ_DETAILS_PAYWALL_CLICK,
                        properties,
                    )
                    "free_onboarding" -> appsFlyerLib.trackEvent(
                        IMPULSE_TJ_DETAILS_PAYWALL_CLICK,
                        properties,
                    )
                }
            }
            "remote_buying_page_product" -> {
                // check and forward AppsFlyer-specific click events
                val locationId = event.properties["location_id"] as String
                // This branch needs plan, content and product IDs. It matches the location impulse
                // rather than the free_onboarding used by the other branches.
                val trainingPlansId = event.properties[PARAM_TRAINING_PLANS_ID] as String
                val contentId = event.properties[PARAM_CONTENT_ID] as String
                val productId = event.properties[PARAM_PRODUCT_ID] as String
                val properties = mapOf(
                    PARAM_TRAINING_PLANS_ID to trainingPlansId,
                    PARAM_CONTENT_ID to contentId,
                    PARAM_PRODUCT_ID to productId,
                )
                when (locationId) {
                    "coach_tab" -> appsFlyerLib.trackEvent(
                        COACH_TAB_BUYING_PAGE_PRODUCT_CLICK,
                        properties,
                    )
                    "impulse" -> appsFlyerLib.trackEvent(
                        IMPULSE_BUYING_PAGE_PRODUCT_CLICK,
                        properties,
                    )
                }
            }
        }
        trackIndex1Event(
            event.properties["click_id"] as String,
        )
    }

    /**
     * Sends an index_1 event with no properties only when the helper approves the identifier for
     * the APPSFLYER tracker type; the decision rules live in Index1EventHelper.
     */
    private fun trackIndex1Event(identifierId: String) {
        if (index1EventHelper.shouldTrackEvent(identifierId, Index1EventHelper.TrackerType.APPSFLYER)) {
            appsFlyerLib.trackEvent(EVENT_INDEX_1)
        }
    }
}

// additional AppsFlyer event types
private const val AF_EVENT_START_TRIAL = "af_start_trial"

// specific events for AppsFlyer
private const val EVENT_INDEX_1 = "index_1"
private const val EVENT_INITIAL_ASSESSMENT_COMPLETE = "initial_athlete_assessment_complete"
private const val EVENT_NEWSLETTER_INTEREST = "newsletter_interest"
/**
 * These are the location-specific names chosen in trackPageImpression and trackClickEvent.
 */
private const val COACH_TAB_TJ_DETAILS_PAGE_IMPRESSION = "coach_tab_tj_details_page_impression"
private const val IMPULSE_TJ_DETAILS_PAGE_IMPRESSION = "impulse_tj_details_page_impression"
private const val COACH_TAB_TJ_DETAILS_PAYWALL_CLICK = "coach_tab_tj_details_paywall_click"
private const val IMPULSE_TJ_DETAILS_PAYWALL_CLICK = "impulse_tj_details_paywall_click"
private const val COACH_TAB_BUYING_PAGE_PRODUCT_CLICK = "coach_tab_buying_page_product_click"
private const val IMPULSE_BUYING_PAGE_PRODUCT_CLICK = "impulse_buying_page_product_click"

// additional parameters
private const val PARAM_NUM_HOURS_SINCE_SIGNUP = "num_hours_since_sign_up"
private const val PARAM_CONTENT_ID = "content_id"
private const val PARAM_PRODUCT_ID = "product_id"
/**
 * Shared by the training events, the page and click events, and the purchase params.
 */
private const val PARAM_TRAINING_PLANS_ID = "training_plans_id"
// AppsFlyer-specific event attribute naming
private const val INTRODUCTORY_PRICE_FIX = "introductory_pricing_fix"
