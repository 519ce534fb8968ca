/*
 * Wire model for a rep result whose f_score may be null or absent.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MovementTrackingRepPayload(
  @Json(name = "f_score")
  public val fScore: Float? = null,
)
