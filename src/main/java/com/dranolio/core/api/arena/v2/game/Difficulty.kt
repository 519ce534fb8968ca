/*
 * Describes one difficulty level: its slug, whether it is selected, and its list of bots, all
 * required.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Difficulty(
  @Json(name = "slug")
  public val slug: String,
  @Json(name = "selected")
  public val selected: Boolean,
  @Json(name = "bots")
  public val bots: List<Bot>,
)
