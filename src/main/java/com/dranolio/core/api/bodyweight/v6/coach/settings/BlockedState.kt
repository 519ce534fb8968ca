/*
 * Blocked states for coach settings, each serialized as the string in its Json annotation, which
 * matches its value; only UNKNOWN carries the Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class BlockedState(
    public val `value`: String,
) {
  @Json(name = "blocked")
  BLOCKED("blocked"),
  @Json(name = "partially_blocked")
  PARTIALLY_BLOCKED("partially_blocked"),
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
