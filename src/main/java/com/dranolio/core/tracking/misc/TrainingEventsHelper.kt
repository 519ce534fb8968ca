package com.dranolio.core.tracking.misc

import com.dranolio.core.tracking.Event
import com.dranolio.core.util.StringUtils

private const val PARAM_NUM_HOURS_SINCE_SIGNUP = "num_hours_since_sign_up"
private const val TRAINING_TIME_LIMIT_24H = 24
private const val TRAINING_TIME_LIMIT_48H = 48

/**
 * Determines if training as a part of new user's 24 hours
 * has been completed and acts depending on that.
 */
fun trackTrainingEvent(
  event: Event,
  trackEvent: (Long) -> Unit,
  track24hEvent: (Long) -> Unit,
  track48hEvent: (Long) -> Unit
) {
  // The cast throws if the property is absent or not a String, so every event passed here must
  // carry it.
  val numHoursSinceSignup = event.properties[PARAM_NUM_HOURS_SINCE_SIGNUP] as String

  val hours = StringUtils.toLong(numHoursSinceSignup)

  if (0 <= hours && hours < TRAINING_TIME_LIMIT_24H) {
    track24hEvent(hours)
  }

  // Not an else-branch: an event at 10 hours fires both the 24h and 48h callbacks. Negative hours
  // fire neither.
  if (0 <= hours && hours < TRAINING_TIME_LIMIT_48H) {
    track48hEvent(hours)
  }

  // Always tracked, whatever the hour count.
  trackEvent(hours)
}
