/*
 * Builds analytics events that record where a user came from: in-app banners and pop-ups, push
 * notifications, deep links, deferred deep links, fixed in-app CTAs and install attribution, plus
 * a separate attribution timing event. Each public method picks a campaign id, either a fixed
 * constant or a caller value with a fallback default, and passes it with optional extras to the
 * private campaignId. campaignId adds only the values that are present as properties of an event
 * named "cid". The event is built against the injected EventConfig. Apart from that config, the
 * class holds no state; only pushNotification also reads the shared
 * DeepLinkTrackingProperty.deepLinkId.
 */
package com.dranolio.core.tracking.campaign

import com.dranolio.core.tracking.DeepLinkTrackingProperty
import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.EventConfig
import com.dranolio.core.tracking.util.namedEvent

private const val CAMPAIGN_ID_EXERCISE_LIBRARY_CTA = "IAT_exercise_library_cta"
private const val CAMPAIGN_ID_EXERCISE_LIBRARY_BANNER_CTA = "IAT_exercise_library_banner_cta"
private const val CAMPAIGN_ID_WORKOUT_LIBRARY_CTA = "IAT_workout_library_cta"
private const val CAMPAIGN_ID_WORKOUT_LIBRARY_BANNER_CTA = "IAT_workout_library_banner_cta"
private const val CAMPAIGN_ID_RUNNING_LIBRARY_CTA = "IAT_running_library_cta"
private const val CAMPAIGN_ID_RUNNING_LIBRARY_BANNER_CTA = "IAT_running_library_banner_cta"
private const val CAMPAIGN_ID_TRAINING_PLAN_CTA = "IAT_training_plans_cta"
private const val CAMPAIGN_ID_TRAINING_TAB_CTA = "IAT_training_tab_cta"
private const val CAMPAIGN_ID_FEED_WORKOUT_SUMMARY_CTA = "IAT_feed_workout_summary_cta"
private const val CAMPAIGN_ID_TRAINING_PLAN_DETAILS_CTA = "IAT_training_plans_details_cta"
private const val DEFAULT_VALUE_NOTIFICATION = "default_notification"
private const val DEFAULT_VALUE_DEEP_LINK = "default_deep_link"
private const val DEFAULT_VALUE_DEFERRED_DEEP_LINK = "default_deferred_deep_link"
private const val EXTENDED_PROPERTY_KEY_CAMPAIGN_ID = "campaign_id"
private const val LOCATION_ID = "location_id"
private const val TRAINING_PLANS_ID = "trainings_plans_id"
private const val MEDIA_SOURCE = "media_source"
private const val CAMPAIGN_LEVEL_2 = "campaign_level2"
private const val CAMPAIGN_LEVEL_3 = "campaign_level3"
private const val PROGRESS = "progress"
private const val ATTRIBUTION_RESPONSE_TIME_APPSFLYER = "af_attribution_response_time"
private const val ATTRIBUTION_RESPONSE_TIME_FACEBOOK = "fb_attribution_response_time"

class CampaignIdTrackingEvents(private val eventConfig: EventConfig) {

    /**
     * Both methods pass the id through unchanged, so a banner event and a pop-up event with the
     * same id are identical. An empty id gives a "cid" event with no campaign_id.
     */
    fun inAppBanner(campaignId: String) = campaignId(campaignId)
    fun inAppPopUp(campaignId: String) = campaignId(campaignId)

    /**
     * Fallback runs in two steps. A non-empty campaignId is used as is. For an empty one, the
     * current deep link id is used, and if that is empty too, "default_notification" is used; e.g.
     * ("", deepLinkId "abc") gives cid "abc". ifEmpty checks only for length zero, so " " passes
     * through and campaignId then leaves it out.
     */
    fun pushNotification(campaignId: String) : Event {
        val cid = campaignId.ifEmpty {
            DeepLinkTrackingProperty.deepLinkId.let {
                if (it.isEmpty()) DEFAULT_VALUE_NOTIFICATION else it
            }
        }
        return campaignId(cid)
    }

    /**
     * An empty id becomes "default_deep_link", so campaign_id is present unless the id is
     * whitespace only.
     */
    fun deepLink(deepLinkId: String): Event {
        val cid = deepLinkId.ifEmpty {
            DEFAULT_VALUE_DEEP_LINK
        }
        return campaignId(cid)
    }

    /**
     * The CTA methods below send a fixed constant with no extra properties.
     */
    fun workoutLibrary() = campaignId(CAMPAIGN_ID_WORKOUT_LIBRARY_CTA)
    fun workoutLibraryBanner() = campaignId(CAMPAIGN_ID_WORKOUT_LIBRARY_BANNER_CTA)

    fun exerciseLibrary() = campaignId(CAMPAIGN_ID_EXERCISE_LIBRARY_CTA)
    fun exerciseLibraryBanner() = campaignId(CAMPAIGN_ID_EXERCISE_LIBRARY_BANNER_CTA)

    fun runningLibrary() = campaignId(CAMPAIGN_ID_RUNNING_LIBRARY_CTA)
    fun runningLibraryBanner() = campaignId(CAMPAIGN_ID_RUNNING_LIBRARY_BANNER_CTA)

    /**
     * Adds location_id next to the fixed campaign id; a blank locationId is left out.
     */
    fun trainingPlanSelection(locationId: String) =
        campaignId(CAMPAIGN_ID_TRAINING_PLAN_CTA, locationId)

    /**
     * The slug is stored under the "trainings_plans_id" key. The default progress "" means no
     * progress property is added.
     */
    fun trainingPlanDetails(locationId: String, trainingPlanSlug: String, progress: String = "") =
        campaignId(CAMPAIGN_ID_TRAINING_PLAN_DETAILS_CTA, locationId, trainingPlanSlug, progress)

    fun trainingTab() = campaignId(CAMPAIGN_ID_TRAINING_TAB_CTA)

    fun feedWorkoutSummary() = campaignId(CAMPAIGN_ID_FEED_WORKOUT_SUMMARY_CTA)

    /**
     * takeIf/?: behaves like ifEmpty here: only a zero-length id is replaced by
     * "default_deferred_deep_link".
     */
    fun deferredDeepLink(campaignId: String) = this.campaignId(
        cid = campaignId.takeIf { it.isNotEmpty() } ?: DEFAULT_VALUE_DEFERRED_DEEP_LINK
    )

    /**
     * An empty campaignId falls back to the same "default_deferred_deep_link" value that
     * deferredDeepLink uses. Blank mediaSource or campaign levels add no property.
     */
    fun installAttribution(
        mediaSource: String,
        campaignId: String,
        campaignLevel2: String = "",
        campaignLevel3: String = ""
    ) = this.campaignId(
        cid = campaignId.takeIf { it.isNotEmpty() } ?: DEFAULT_VALUE_DEFERRED_DEEP_LINK,
        mediaSource = mediaSource,
        campaignLevel2 = campaignLevel2,
        campaignLevel3 = campaignLevel3
    )

    /**
     * Builds a separate "finish_attribution" event with no campaign id, carrying the two integer
     * response times under their own keys.
     */
    fun finishAttribution(
        attributionResponseTimeFacebook: Int,
        attributionResponseTimeAppsFlyer: Int
    ) = namedEvent("finish_attribution") {
        put(ATTRIBUTION_RESPONSE_TIME_FACEBOOK, attributionResponseTimeFacebook)
        put(ATTRIBUTION_RESPONSE_TIME_APPSFLYER, attributionResponseTimeAppsFlyer)
    }.invoke(eventConfig)

    // Blank values are left out; progress is only left out when empty
    private fun campaignId(
        cid: String,
        loc: String = "",
        tp: String = "",
        progress: String = "",
        mediaSource: String = "",
        campaignLevel2: String = "",
        campaignLevel3: String = ""
    ) = namedEvent("cid") {
        // The event is still named "cid" and built even if no property is added here, e.g. when
        // inAppBanner("") is called.
        cid.let { if (it.isNotBlank()) put(EXTENDED_PROPERTY_KEY_CAMPAIGN_ID, it) }
        loc.let { if (it.isNotBlank()) put(LOCATION_ID, it) }
        tp.let { if (it.isNotBlank()) put(TRAINING_PLANS_ID, it) }
        mediaSource.let { if (it.isNotBlank()) put(MEDIA_SOURCE, it) }
        campaignLevel2.let { if (it.isNotBlank()) put(CAMPAIGN_LEVEL_2, it) }
        campaignLevel3.let { if (it.isNotBlank()) put(CAMPAIGN_LEVEL_3, it) }
        progress.let { if (it.isNotEmpty()) put(PROGRESS, it) }
    }.invoke(eventConfig)
}
