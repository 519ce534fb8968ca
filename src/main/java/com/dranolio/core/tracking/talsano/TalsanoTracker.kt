/*
 * Routes tracking calls to the Talsano SDK. Every public method returns at once while
 * TALSANO_ENABLED is off; otherwise it calls ensureInit before any Talsano call, so the
 * initialized flag shared by all methods limits SDK setup to one run. trackEvent turns event
 * properties into user traits, setUserId and setUserProperty set single traits, and setScreenName
 * uses currentScreenName to pair each enterScreen with a later leaveScreen.
 */
package com.dranolio.core.tracking.talsano

import android.app.Activity
import android.content.Context
import com.dranolio.core.tracking.Event
import com.dranolio.core.tracking.DranolioTracker
import com.dranolio.core.tracking.TrackingUserProperty.Property
import com.dranolio.core.tracking.featureflags.Feature
import com.dranolio.core.tracking.featureflags.FeatureFlags
import com.talsano.surveys.Talsano
import com.talsano.surveys.traits.UserTrait

private const val PAGE_TRAINING_OVERVIEW = "training_overview_page"

private const val PAGE_COACH_DAY_OVERVIEW = "coach_day_overview_page"

private const val PAGE_TRAINING_INFO = "training_info_page"

private const val PAGE_COACH_WEEK_OVERVIEW = "coach_week_overview_page"

private const val KEY_TRAINING_PLANS_ID = "training_plans_id"

/**
 * Forwards chosen events, user properties and screens to Talsano only while TALSANO_ENABLED is
 * on. The SDK is set up on the first call that needs it.
 */
class TalsanoTracker(private val context: Context, private val featureFlags: FeatureFlags) : DranolioTracker {

    private var initialized = false
    private var currentScreenName: String? = null

    /**
     * If the flag is off at construction, setup waits until a later call finds it on.
     */
    init {
        if (featureFlags.isEnabled(Feature.TALSANO_ENABLED)) {
            ensureInit()
        }
    }

    override fun trackEvent(event: Event) {
        if (!featureFlags.isEnabled(Feature.TALSANO_ENABLED)) return
        ensureInit()
        val traits = mutableListOf<UserTrait>()
        // Only these two event names produce traits; for any other name the empty list is still
        // passed to setUserTraits.
        when (event.name) {
            "feature_flags_1" -> traits.addAll(getAllFeatureFlags(event))
            PAGE_COACH_WEEK_OVERVIEW -> {
                // The event must carry a String under training_plans_id, otherwise the cast
                // throws.
                val trainingPlansId = event.properties[KEY_TRAINING_PLANS_ID] as String
                traits.add(UserTrait(KEY_TRAINING_PLANS_ID, trainingPlansId))
            }
        }
        Talsano.setUserTraits(traits)
    }

    override fun setUserId(userId: String?) {
        if (!featureFlags.isEnabled(Feature.TALSANO_ENABLED)) return
        ensureInit()
        if (userId != null) {
            Talsano.setUserTrait(UserTrait.UserId(userId))
        }
    }

    override fun setUserProperty(name: Property, value: String?) {
        if (!featureFlags.isEnabled(Feature.TALSANO_ENABLED)) return
        ensureInit()
        if (isPropertyTrackable(name) && value != null) {
            Talsano.setUserTrait(UserTrait(name.propertyValue, value))
        }
    }

    override fun setScreenName(activity: Activity, screenName: String) {
        if (!featureFlags.isEnabled(Feature.TALSANO_ENABLED)) return
        ensureInit()
        // Repeating the current name does nothing. Otherwise the previous screen is left, then the
        // new one is entered only if trackable: going from training_info_page to a settings screen
        // leaves training_info_page and clears currentScreenName, so the next switch has no screen
        // to leave.
        if (currentScreenName != screenName) {
            currentScreenName?.run { Talsano.leaveScreen(this) }
            currentScreenName = null
            if (isScreenTrackable(screenName)) {
                currentScreenName = screenName
                Talsano.enterScreen(screenName)
            }
        }
    }

    /**
     * Copies each String-valued property as a trait keyed by the property name; values of other
     * types are skipped.
     */
    private fun getAllFeatureFlags(event: Event): List<UserTrait> {
        val flags = mutableListOf<UserTrait>()
        event.properties
                .forEach { (key, value) ->
                    if (value is String) flags.add(UserTrait(key, value))
                }

        return flags
    }

    private fun isScreenTrackable(screenName: String) = when (screenName) {
        PAGE_COACH_WEEK_OVERVIEW,
        PAGE_TRAINING_OVERVIEW,
        PAGE_COACH_DAY_OVERVIEW,
        PAGE_TRAINING_INFO -> true
        else -> false
    }

    /**
     * Only these four properties reach Talsano; setUserProperty drops all others.
     */
    private fun isPropertyTrackable(name: Property) = when (name) {
        Property.GENDER,
        Property.COACH_STATUS,
        Property.COACH_FITNESS_LEVEL,
        Property.COACH_FITNESS_GOAL -> true
        else -> false
    }

    private fun ensureInit() {
        // Marked first, so Talsano.init runs at most once per tracker.
        if (!initialized) {
            initialized = true
            Talsano.init(context)
        }
    }
}
