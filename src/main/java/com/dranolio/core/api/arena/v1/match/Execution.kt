/*
 * One performed execution: its type, time, list of performed rounds and an optional total points
 * that stays null when absent.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Execution(
  @Json(name = "type")
  public val type: ExecutionType,
  @Json(name = "performed_time")
  public val performedTime: Int,
  @Json(name = "performed_rounds")
  public val performedRounds: List<PerformedRound>,
  @Json(name = "total_points")
  public val totalPoints: Int? = null,
)
