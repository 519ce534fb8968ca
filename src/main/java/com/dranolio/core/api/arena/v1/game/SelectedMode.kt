/*
 * Game modes whose value strings match their @Json names. NONE carries the @Fallback marker, and
 * generateAdapter = false means no adapter is generated for the enum.
 */
package com.dranolio.core.api.arena.v1.game

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class SelectedMode(
  public val `value`: String
) {
  @Json(name = "solo")
  SOLO("solo"),
  @Json(name = "ghost")
  GHOST("ghost"),
  @Json(name = "top_performances")
  TOP_PERFORMANCES("top_performances"),
  @Json(name = "bots")
  BOTS("bots"),
  @Fallback
  @Json(name = "none")
  NONE("none")
}
