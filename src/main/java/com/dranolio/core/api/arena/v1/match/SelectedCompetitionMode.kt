/*
 * Sealed hierarchy of competition choices: top performances chosen by a list of ids, bots chosen
 * by a difficulty string, or a challenge chosen by an integer id, plus a data-free singleton for
 * labels that match none.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class SelectedCompetitionMode {
  @JsonClass(generateAdapter = true)
  public data class TopPerformances(
    @Json(name = "performance_ids") public val performanceIds: List<String>,
  ) : SelectedCompetitionMode()

  @JsonClass(generateAdapter = true)
  public data class Bots(
    @Json(name = "difficulty") public val difficulty: String,
  ) : SelectedCompetitionMode()

  @JsonClass(generateAdapter = true)
  public data class Challenge(
    @Json(name = "id") public val id: Int,
  ) : SelectedCompetitionMode()

  /**
   * Default value used when the type label is not recognized.
   */
  public object
      UnknownSelectedCompetitionMode : SelectedCompetitionMode()
}
