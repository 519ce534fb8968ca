/*
 * Sealed set of game modes. ModeJsonAdapter picks the subtype from the JSON type label.
 * Leaderboard, Bots and Challenge carry the fields of their mode. UnknownMode is returned for
 * labels the adapter does not know, so new server modes do not break decoding.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.Instant

@JsonClass(generateAdapter = true)
public sealed class Mode {
  @JsonClass(generateAdapter = true)
  public data class Leaderboard(
    @Json(name = "number_of_possible_selections") val numberOfPossibleSelections: Int,
  ) : Mode()

  @JsonClass(generateAdapter = true)
  public data class Bots(
    @Json(name = "number_of_possible_selections") val numberOfPossibleSelections: Int,
    @Json(name = "difficulties") val difficulties: List<Difficulty>,
  ) : Mode()

  @JsonClass(generateAdapter = true)
  public data class Challenge(
    @Json(name = "points") val points: Int,
    @Json(name = "expiry_timestamp") val expiryTimestamp: Instant,
    @Json(name = "challengers") val challengers: List<Challenger>,
  ) : Mode()

  /**
   * This object has no fields, so every unrecognised mode decodes to this same instance.
   */
  public object UnknownMode : Mode()
}
