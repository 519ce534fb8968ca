/*
 * Wire model pairing an elapsed time in milliseconds with a required event type.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrbitalsEvent(
  @Json(name = "elapsed_time_in_ms")
  public val elapsedTimeInMs: Int,
  @Json(name = "event_type")
  public val eventType: EventType,
)
