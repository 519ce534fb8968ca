/*
 * Wire model for a tracking update: landmarks, a checkpoint flag and outstanding requirement
 * names, none of them optional.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MovementTrackingUpdatePayload(
  @Json(name = "normalized_landmarks")
  public val normalizedLandmarks: List<Landmark>,
  @Json(name = "start_checkpoint")
  public val startCheckpoint: Boolean,
  @Json(name = "outstanding_static_requirements")
  public val outstandingStaticRequirements: List<String>,
)
