/*
 * Request body holding one required CreateMatch under the JSON key match.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateMatchRequest(
  @Json(name = "match")
  public val match: CreateMatch,
)
