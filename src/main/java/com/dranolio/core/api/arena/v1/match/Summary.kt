/*
 * Models a summary as a sealed class: ChallengeSummary carries a result, a challenger and three
 * point totals from snake_case JSON keys, and UnknownSummary is a single object with no fields.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class Summary {
  @JsonClass(generateAdapter = true)
  public data class ChallengeSummary(
    @Json(name = "result")
    val result: Result,
    @Json(name = "workout_points")
    val workoutPoints: Int,
    @Json(name = "challenge_points")
    val challengePoints: Int,
    @Json(name = "total_points")
    val totalPoints: Int,
    @Json(name = "challenger")
    val challenger: Challenger,
  ) : Summary()

  object UnknownSummary : Summary()
}
