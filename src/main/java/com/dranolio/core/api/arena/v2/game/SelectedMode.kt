/*
 * Lists the selectable game modes; each constant's @Json name matches its value string and sets
 * the JSON text Moshi reads and writes for it.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class SelectedMode(
  public val `value`: String,
) {
  @Json(name = "leaderboard")
  LEADERBOARD("leaderboard"),
  @Json(name = "bots")
  BOTS("bots"),
  @Json(name = "challenge")
  CHALLENGE("challenge"),
  @Fallback
  @Json(name = "none")
  NONE("none"),
}
