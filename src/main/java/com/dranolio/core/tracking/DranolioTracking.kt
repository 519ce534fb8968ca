/*
 * Sends each tracking call to every registered tracker, but later, on the injected
 * TrackingExecutor rather than the caller's thread. Each public method wraps a loop over trackers
 * in a Runnable and enqueues it, so delivery order and threading depend on that executor. Only
 * purchases are gated, by TrackingRestrictions at call time.
 */
package com.dranolio.core.tracking

import android.app.Activity
import com.dranolio.core.tracking.DranolioTracker.PurchaseEvent
import com.dranolio.core.tracking.TrackingUserProperty.Property
import javax.inject.Singleton

@Singleton
class DranolioTracking(
    private val trackers: MutableSet<DranolioTracker>,
    private val trackingExecutor: TrackingExecutor,
    private val trackingRestrictions: TrackingRestrictions
) : DranolioTracker {

    override fun setUserProperty(name: Property, value: String?) {
        trackingExecutor.enqueue { setUserPropertyTrackers(name, value) }
    }

    override fun setPersonalizedMarketingConsent(consent: Boolean) {
        trackingExecutor.enqueue { trackers.forEach { it.setPersonalizedMarketingConsent(consent) } }
    }

    override fun setUserId(userId: String?) {
        trackingExecutor.enqueue { setUserIdTrackers(userId) }
    }

    override fun trackEvent(event: Event) {
        trackingExecutor.enqueue { trackEventTrackers(event) }
    }

    override fun setScreenName(activity: Activity, screenName: String) {
        trackingExecutor.enqueue { trackers.forEach { it.setScreenName(activity, screenName) } }
    }

    override fun trackPurchase(purchaseEvent: PurchaseEvent) {
        when {
            // If purchaseTrackingEnabled() returns false, the purchase is dropped rather than
            // queued. The check is not repeated when the task runs.
            trackingRestrictions.purchaseTrackingEnabled() -> trackingExecutor.enqueue {
                trackPurchaseTrackers(
                    purchaseEvent
                )
            }
        }
    }

    private fun setUserPropertyTrackers(name: Property, value: String?) {
        trackers.forEach { it.setUserProperty(name, value) }
    }

    private fun setUserIdTrackers(userId: String?) {
        trackers.forEach { it.setUserId(userId) }
    }

    private fun trackEventTrackers(event: Event) {
        trackers.forEach { it.trackEvent(event) }
    }

    private fun trackPurchaseTrackers(purchaseEvent: PurchaseEvent) {
        trackers.forEach { it.trackPurchase(purchaseEvent) }
    }
}
