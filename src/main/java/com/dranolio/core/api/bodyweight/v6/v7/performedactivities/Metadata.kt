/*
 * Pairs an optional "session_id", defaulting to null, with a required "session_completed" flag.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Metadata(
  @Json(name = "session_id")
  val sessionId: Int? = null,
  @Json(name = "session_completed")
  val sessionCompleted: Boolean
)
