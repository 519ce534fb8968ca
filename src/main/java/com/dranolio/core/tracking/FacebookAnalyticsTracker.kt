/*
 * Forwards the app's tracking calls to the Facebook App Events logger, turning generic Event
 * objects and purchase events into custom and standard Facebook events with Bundle parameters.
 * trackEvent dispatches on the event name. It hands click and page-impression events to
 * trackClickEvent and trackPageImpression, which add their own parameters to the per-event bundle
 * before logging. Both then pass their click or page id to trackIndex1Event, where
 * Index1EventHelper decides whether index_1 fires. A consent flag set through
 * setPersonalizedMarketingConsent gates user, event and purchase reporting, and user properties
 * accumulate in one Bundle that is resent whole on each change.
 */
package com.dranolio.core.tracking

import android.content.Context
import android.os.Bundle
import com.facebook.FacebookSdk
import com.dranolio.core.tracking.misc.Index1EventHelper
import com.dranolio.core.util.AppSource
import com.dranolio.core.util.StringUtils
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * Tracker to send data to Facebook Analytics
 */
internal class FacebookAnalyticsTracker(
    private val context: Context,
    appId: String?,
    private val index1EventHelper: Index1EventHelper
) : DranolioTracker {

    /**
     * One logger per tracker instance, bound to the given app id; the user id and user property
     * calls go through the static AppEventsLogger methods instead.
     */
    private val appEventsLogger = AppEventsLogger.newLogger(context, appId)

    /**
     * Starts true, so events are reported until consent is withdrawn; setUserId, setUserProperty,
     * trackEvent and trackPurchase all check it.
     */
    private var personalizedMarketingConsent = true
    /**
     * Accumulates every user property set so far, sized to the number of known properties; each
     * setUserProperty call sends the whole bundle, not just the changed key, and it is emptied
     * only when setUserId receives null.
     */
    private val userProperties: Bundle =
        Bundle(TrackingUserProperty.Property.values().size)

    /**
     * Base bundle for tracked events: carries the app_type property under the application key and
     * throws if that property is missing or not a String.
     */
    private fun getEventBundle(event: Event) = Bundle().apply {
        putString(KEY_APPLICATION, event["app_type"] as String)
    }

    /**
     * Purchase counterpart of getEventBundle, taking the application value from the AppSource
     * instead of an event and adding the SKU, which may be null.
     */
    private fun getPurchaseBundle(source: AppSource, sku: String?) = Bundle().apply {
        putString(KEY_APPLICATION, source.apiValue)
        putString("product", sku)
    }

    /**
     * Adds the sign-up method under the registration-method key, so sign-up events carry both the
     * application and how the user registered.
     */
    private fun getSignUpBundle(event: Event) = getEventBundle(event).apply {
        putString(
            "fb_registration_method", event["sign_up_method"] as String
        )
    }

    /**
     * Common tracking method for click events
     */
    @Suppress("LongMethod")
    private fun trackClickEvent(event: Event, bundle: Bundle) {
        // The click id selects the handler below; ids with no branch log nothing here but still
        // reach trackIndex1Event at the end.
        val clickId: String = event["click_id"] as String; when (clickId) {

            // clicks on Buying Page product
            "remote_buying_page_product" -> {
                // Each of these properties is required for this click id; a missing or wrongly
                // typed value throws before anything is logged.
                val locationId = event["location_id"] as String
                val planId = event["training_plans_id"] as String
                val contentId = event["content_id"] as String
                val productId = event["product_id"] as String
                val currencyCode = event["currency_code"] as String
                val price = event["price"] as Double
                // Throws for a code that is not a valid ISO 4217 currency, again before any event
                // is logged.
                val currency = Currency.getInstance(currencyCode)

                val plansId = PARAM_TRAINING_PLANS_ID to planId
                val contentIdParam = PARAM_CONTENT_ID to contentId
                val productIdParam = PARAM_PRODUCT_ID to productId

                // bundle to log general click event
                bundle.apply {
                    putString(plansId.first, plansId.second)
                    putString(contentIdParam.first, contentIdParam.second)
                    putString(productIdParam.first, productIdParam.second)
                }

                // custom event
                when (locationId) {
                    "coach_tab" -> {
                        // Only the coach_tab and impulse locations produce a custom event; any
                        // other location still logs the wishlist standard event below.
                        appEventsLogger.logEvent(COACH_TAB_BUYING_PAGE_PRODUCT_CLICK, bundle)
                    }
                    "impulse" -> {
                        appEventsLogger.logEvent(IMPULSE_BUYING_PAGE_PRODUCT_CLICK, bundle)
                    }
                }

                // Built fresh from the event rather than reusing bundle, so the standard event
                // carries only the application and currency, without the plan, content and product
                // ids, and the price goes in as the value to sum.
                val sharedParams = getEventBundle(event).apply {
                    putString("fb_currency", currency.currencyCode)
                }

                // standard event
                appEventsLogger.logEvent(
                    "fb_mobile_add_to_wishlist",
                    price,
                    sharedParams
                )
            }

            // newsletter interest
            "confirm_newsletter_page_confirm" -> {
                // Logs the custom newsletter event with the base bundle, then the Contact standard
                // event without parameters.
                appEventsLogger.logEvent(EVENT_NEWSLETTER_INTEREST, bundle)
                appEventsLogger.logEvent("Contact")
            }

            // completed athlete assessment
            "athlete_assessment_details_page_confirm" -> {
                appEventsLogger.logEvent(EVENT_INITIAL_ASSESSMENT_COMPLETE, bundle)
                appEventsLogger.logEvent("fb_mobile_achievement_unlocked")
            }

            // click on TJ details page paywall
            "training_plans_details_page_coach" -> {
                // Unlike the buying-page click, only the location and plan id are required here.
                val locationId = event["location_id"] as String
                val planId = event["training_plans_id"] as String

                val plansId = PARAM_TRAINING_PLANS_ID to planId

                // bundle to log general click event
                bundle.apply {
                    putString(plansId.first, plansId.second)
                }

                // custom event
                when (locationId) {
                    "coach_tab" -> {
                        // Each recognised location logs its own custom event plus the shared rate
                        // standard event; other locations log nothing for this click id.
                        appEventsLogger.logEvent(COACH_TAB_TJ_DETAILS_PAYWALL_CLICK, bundle)
                        appEventsLogger.logEvent("fb_mobile_rate")
                    }
                    "free_onboarding" -> {
                        appEventsLogger.logEvent(IMPULSE_TJ_DETAILS_PAYWALL_CLICK, bundle)
                        appEventsLogger.logEvent("fb_mobile_rate")
                    }
                }
            }
        }
        // Runs for every click id, matched or not, after the branch-specific logging.
        trackIndex1Event(clickId)
    }

    /**
     * Called for click ids, page ids and purchase names; when the helper approves the name for the
     * Facebook tracker, the custom index_1 event is followed by the search standard event, both
     * without parameters.
     */
    private fun trackIndex1Event(trackName: String) {
        if (index1EventHelper.shouldTrackEvent(trackName, Index1EventHelper.TrackerType.FACEBOOK)) {
            appEventsLogger.logEvent(EVENT_INDEX_1)
            appEventsLogger.logEvent("fb_mobile_search")
        }
    }

    /**
     * Common tracking method for page impressions
     */
    private fun trackPageImpression(event: Event, bundle: Bundle) {
        // Only the training-plan details page has a handler; every other page id goes straight to
        // trackIndex1Event.
        val pageId: String = event["page_id"] as String; when (pageId) {
            // TJ details page impression
            "training_plans_details_page" -> {
                val locationId = event["location_id"] as String
                val planId = event["training_plans_id"] as String

                val plansId = PARAM_TRAINING_PLANS_ID to planId

                // bundle to log general page impression event
                bundle.apply {
                    putString(plansId.first, plansId.second)
                }

                // custom event
                when (locationId) {
                    "coach_tab" -> {
                        // As with the paywall click, coach_tab and free_onboarding each log a
                        // custom impression plus the content-view standard event, and any other
                        // location logs nothing.
                        appEventsLogger.logEvent(COACH_TAB_TJ_DETAILS_PAGE_IMPRESSION, bundle)
                        appEventsLogger.logEvent("fb_mobile_content_view")
                    }
                    "free_onboarding" -> {
                        appEventsLogger.logEvent(IMPULSE_TJ_DETAILS_PAGE_IMPRESSION, bundle)
                        appEventsLogger.logEvent("fb_mobile_content_view")
                    }
                }
            }
        }
        trackIndex1Event(pageId)
    }

    /**
     * Runs whatever the current consent: stores the flag for the other methods and writes its
     * inverse into the SDK's app-event preferences, so granting consent stores limitEventUsage as
     * false and withdrawing it stores true.
     */
    override fun setPersonalizedMarketingConsent(personalizedMarketingConsent: Boolean) {
        this.personalizedMarketingConsent = personalizedMarketingConsent
        // Limit the event usage of the Facebook SDK when there is no consent.
        context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("limitEventUsage", !personalizedMarketingConsent)
            .apply()

        // Pass the consent on to the Facebook SDK
        FacebookSdk.setAdvertiserIDCollectionEnabled(personalizedMarketingConsent)
    }

    override fun setUserId(userId: String?) {
        // A null id drops the accumulated user properties; this happens before the consent check,
        // so it applies even without consent.
        if (userId == null) {
            userProperties.clear()
        }

        if (!personalizedMarketingConsent) return

        AppEventsLogger.setUserID(userId ?: "")
    }

    override fun setUserProperty(name: TrackingUserProperty.Property, value: String?) {
        if (!personalizedMarketingConsent) return
        // A null value is stored as a null entry rather than removing the key.
        userProperties.putString(name.propertyValue, value)

        AppEventsLogger.updateUserProperties(userProperties, null)
    }

    /**
     * The base bundle is built before dispatch, so every event, even one that falls to the
     * untracked branch, must carry a String app_type.
     */
    override fun trackEvent(event: Event) {
        if (!personalizedMarketingConsent) return
        val params = getEventBundle(event)

        when (event.name) {
            // Page impressions
            "page_impression" -> {
                // custom event handling
                trackPageImpression(event, params)
            }

            // confirmed sign up
            "confirmed_sign_up" -> {
                val signUpParams = getSignUpBundle(event)
                appEventsLogger.logEvent("fb_mobile_complete_registration", signUpParams)
            }
            // training started
            "training_started" -> {
                // The hours arrive as a String and are converted by StringUtils.toLong; the
                // windows overlap, so 10 hours fires both the 24h and 48h events, 30 hours only
                // the 48h one, and 50 or a negative value neither, while the general event below
                // fires in every case.
                val timeToStartTraining =
                    StringUtils.toLong(event["num_hours_since_sign_up"] as String)
                // firing an event about how soon after sign up the user started training
                if (timeToStartTraining in 0..23) {
                    params.putString(PARAM_NUM_HOURS_SINCE_SIGNUP, timeToStartTraining.toString())
                    appEventsLogger.logEvent("training_started_first_24h", params)
                }
                if (timeToStartTraining in 0..47) {
                    params.putString(PARAM_NUM_HOURS_SINCE_SIGNUP, timeToStartTraining.toString())
                    appEventsLogger.logEvent("training_started_first_48h", params)
                }
                // The plan id is read and added only after the threshold events are logged, and it
                // is required for every training_started event.
                val planId = event["training_plans_id"] as String

                // training started for all users
                params.apply {
                    putString(PARAM_TRAINING_PLANS_ID, planId)
                    putString(PARAM_NUM_HOURS_SINCE_SIGNUP, timeToStartTraining.toString())
                }
                appEventsLogger.logEvent(event.name, params)
            }
            // training complete
            "training_complete" -> {
                // Same windows as training_started: 0 to 23 hours fires both completion
                // thresholds, 24 to 47 only the 48h one, and the 48h branch also logs the Schedule
                // standard event.
                val timeToStartTraining =
                    StringUtils.toLong(event["num_hours_since_sign_up"] as String)
                // firing an event about how soon the user finished a training,
                // 24 hrs or 48 hrs from sign up
                if (timeToStartTraining in 0..23) {
                    params.putString(PARAM_NUM_HOURS_SINCE_SIGNUP, timeToStartTraining.toString())
                    appEventsLogger.logEvent("training_complete_first_24h", params)
                }
                if (timeToStartTraining in 0..47) {
                    params.putString(PARAM_NUM_HOURS_SINCE_SIGNUP, timeToStartTraining.toString())
                    appEventsLogger.logEvent("training_complete_first_48h", params)
                    appEventsLogger.logEvent("Schedule", params)
                }
                val planId = event["training_plans_id"] as String

                // training completed for all users
                params.apply {
                    putString(PARAM_TRAINING_PLANS_ID, planId)
                    putString(PARAM_NUM_HOURS_SINCE_SIGNUP, timeToStartTraining.toString())
                }
                // The general event is logged under the incoming name, followed by the
                // tutorial-completion standard event without parameters.
                appEventsLogger.logEvent(event.name, params)
                appEventsLogger.logEvent("fb_mobile_tutorial_completion")
            }
            // Click events
            "click_event" -> {
                // custom event handling
                trackClickEvent(event, params)
            }
            // app open
            "app_open" -> {
                // Logs the custom app_open event with the base bundle and the spent-credits
                // standard event.
                appEventsLogger.logEvent(event.name, params)
                appEventsLogger.logEvent("fb_mobile_spent_credits")
            }
            // events logged under their own name
            "post_comment", "user_follow", "push_notification_opened", "post_clapclap", "sign_up" -> {
                // sign_up here is separate from confirmed_sign_up, which instead uses the standard
                // registration event and sign-up bundle.
                appEventsLogger.logEvent(event.name, params)
            }
            else -> {
                // not tracked
            }
        }
    }

    /**
     * Tracks purchases to Facebook
     */
    @Suppress("LongMethod")
    override fun trackPurchase(purchaseEvent: DranolioTracker.PurchaseEvent) {

        // Withdrawn consent drops the purchase entirely, including its index_1 check.
        if (!personalizedMarketingConsent) {
            return
        }

        val currency = Currency.getInstance(purchaseEvent.currencyCode)
        val purchases = getPurchaseBundle(purchaseEvent.appSource, purchaseEvent.sku)
        val bigDecimal = BigDecimal.valueOf(purchaseEvent.amount)

        // Every purchase bundle carries the application, SKU and training plan id.
        purchases.apply {
            putString(PARAM_TRAINING_PLANS_ID, purchaseEvent.trainingPlanId)
        }

        when (purchaseEvent.purchaseType) {
            // A full purchase uses the dedicated purchase call, which takes the currency as an
            // argument, so fb_currency is added only afterwards for the add-to-cart event.
            DranolioTracker.PurchaseEvent.PurchaseType.FULL -> {
                appEventsLogger.logPurchase(bigDecimal, currency, purchases)
                trackIndex1Event("purchase")
            }
            DranolioTracker.PurchaseEvent.PurchaseType.TRIAL -> {
                // Trial starts log StartTrial with the amount as value to sum and the currency in
                // the parameters.
                purchases.putString("fb_currency", currency.currencyCode)
                appEventsLogger.logEvent("StartTrial", bigDecimal.toDouble(), purchases)
                trackIndex1Event("start_trial")
            }
        }

        // Both purchase types then also log the add-to-cart standard event from the same bundle;
        // for trials fb_currency is simply written again.
        purchases.putString("fb_currency", currency.currencyCode)
        appEventsLogger.logEvent("fb_mobile_add_to_cart", bigDecimal.toDouble(), purchases)
    }
}

/**
 * Parameter key for the app type or AppSource value sent with events and purchases.
 */
private const val KEY_APPLICATION = "application"

private const val PARAM_TRAINING_PLANS_ID = "training_plans_id"
private const val PARAM_CONTENT_ID = "content_id"
private const val PARAM_PRODUCT_ID = "product_id"

private const val PARAM_NUM_HOURS_SINCE_SIGNUP = "num_hours_since_sign_up"

/**
 * Custom event name logged by trackIndex1Event when Index1EventHelper approves.
 */
private const val EVENT_INDEX_1 = "index_1"

private const val COACH_TAB_BUYING_PAGE_PRODUCT_CLICK = "coach_tab_buying_page_product_click"
private const val IMPULSE_BUYING_PAGE_PRODUCT_CLICK = "impulse_buying_page_product_click"

private const val COACH_TAB_TJ_DETAILS_PAGE_IMPRESSION = "coach_tab_tj_details_page_impression"
private const val IMPULSE_TJ_DETAILS_PAGE_IMPRESSION = "impulse_tj_details_page_impression"

private const val COACH_TAB_TJ_DETAILS_PAYWALL_CLICK = "coach_tab_tj_details_paywall_click"
private const val IMPULSE_TJ_DETAILS_PAYWALL_CLICK = "impulse_tj_details_paywall_click"

private const val EVENT_NEWSLETTER_INTEREST = "newsletter_interest"

private const val EVENT_INITIAL_ASSESSMENT_COMPLETE = "initial_athlete_assessment_complete"
