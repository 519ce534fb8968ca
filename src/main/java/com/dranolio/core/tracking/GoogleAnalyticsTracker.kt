/*
 * Forwards user ids and selected events to a Google Analytics Tracker. Every access to that
 * tracker is serialised on one lock. All other DranolioTracker calls fall through to the
 * interface's empty defaults.
 */
package com.dranolio.core.tracking

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

class GoogleAnalyticsTracker(
    private val gaTracker: Tracker
) : DranolioTracker {

    // Guards access to the GA tracker
    private val trackerLock = Object()

    override fun setUserId(userId: String?) {
        synchronized(trackerLock) {
            gaTracker.set("&uid", userId)
        }
    }

    override fun trackEvent(event: Event) {
        // Only events named "google_analytics" are sent. Category and action come from the
        // ga_category and ga_name properties. Each cast throws if its property is missing or is
        // not a String.
        if ("google_analytics" == event.name) {
            synchronized(trackerLock) {
                gaTracker.send(
                    HitBuilders.EventBuilder()
                        .setCategory(event.properties[EVENT_PROPERTY_CATEGORY] as String)
                        .setAction(event.properties[EVENT_PROPERTY_EVENT_NAME] as String)
                        .build()
                )
            }
        }
    }

    companion object {
        const val EVENT_PROPERTY_CATEGORY = "ga_category"
        const val EVENT_PROPERTY_EVENT_NAME = "ga_name"
    }
}
