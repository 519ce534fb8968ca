/*
 * Declares the contract for deciding whether a named event should be tracked for a given tracker
 * type, together with shared constants: purchase and start-trial names, a 24-hour limit and the
 * index-1 event names.
 */
package com.dranolio.core.tracking.misc

/**
 * Checks if an event should be consider as index 1 event
 */
interface Index1EventHelper {
  fun shouldTrackEvent(eventName: String, trackerType: TrackerType): Boolean

  enum class TrackerType { FACEBOOK, APPSFLYER }

  companion object {
    const val PURCHASE_EVENT_NAME = "purchase"
    const val START_TRIAL_EVENT_NAME = "start_trial"

    const val MAX_HOURS_SINCE_REGISTRATION: Int = 24

    /**
     * linkedSetOf keeps insertion order, so iteration follows the order listed here; the purchase
     * and start-trial constants are members too.
     */
    val LIST_OF_INDEX1_EVENTS: Set<String> = linkedSetOf(
        "training_wo_list",
        "training_exercise_list",
        "training_wo_list_filter",
        "training_wo_list_search",
        "training_wo_list_wo_choice",
        PURCHASE_EVENT_NAME,
        START_TRIAL_EVENT_NAME
    )
  }
}
