/*
 * Passes every tracker call on to DranolioTracking. The extra trackEvent builds its Event from
 * this screen's EventConfig.
 */
package com.dranolio.core.tracking

class ScreenTracker(
    tracking: DranolioTracking,
    private val eventConfig: EventConfig
) : DranolioTracker by tracking {

    fun trackEvent(event: EventConfig.() -> Event) {
        trackEvent(eventConfig.event())
    }
}
