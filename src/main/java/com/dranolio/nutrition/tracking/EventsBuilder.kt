/*
 * Builds analytics events that share one fixed app source, version string and number. gaEvent
 * wraps a category and a name into a single event named google_analytics.
 */
package com.dranolio.nutrition.tracking

import com.dranolio.core.tracking.Event
import com.dranolio.core.util.AppSource

internal object EventsBuilder {
    private fun builder(): Event.Builder {
        return Event.builder(
            AppSource.NUTRITION.apiValue,
            "1.27.15",
            170212
        )
    }

    fun gaEvent(category: String, eventName: String): Event {
        return builder()
            .setName("google_analytics")
            .putStringProperty("ga_category", category)
            .putStringProperty("ga_name", eventName)
            .build()
    }
}
