/*
 * Identifies the current competitor by a single required string id.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CurrentCompetitor(
  @Json(name = "id")
  public val id: String,
)
