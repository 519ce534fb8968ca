package com.dranolio.core.tracking.misc

/**
 * A provider that should return current tracking location id depending on displayed tab
 */
interface TabLocationIdProvider {
  /**
   * Returns current tracking location id depending on displayed tab
   * or `null` if such id cannot be provided.
   */
  val currentTabTrackingId: String?
}
