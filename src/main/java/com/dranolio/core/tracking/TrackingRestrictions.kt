/*
 * Decides whether DranolioTracking forwards purchase events to its trackers.
 */
package com.dranolio.core.tracking

interface TrackingRestrictions {

    fun purchaseTrackingEnabled(): Boolean
}
