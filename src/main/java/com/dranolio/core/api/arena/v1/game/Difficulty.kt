/*
 * Describes one difficulty choice: its slug, title, description, whether it is selected, and the
 * bots it lists. Every field is required.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Difficulty(
  @Json(name = "slug") public val slug: String,
  @Json(name = "title") public val title: String,
  @Json(name = "description") public val description: String,
  @Json(name = "selected") public val selected: Boolean,
  @Json(name = "bots") public val bots: List<Bot>,
)
