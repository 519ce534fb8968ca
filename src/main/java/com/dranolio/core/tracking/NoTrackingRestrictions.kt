/*
 * TrackingRestrictions that always allows purchase tracking, so DranolioTracking queues every
 * purchase.
 */
package com.dranolio.core.tracking

class NoTrackingRestrictions : TrackingRestrictions {
    override fun purchaseTrackingEnabled(): Boolean {
        return true
    }
}
