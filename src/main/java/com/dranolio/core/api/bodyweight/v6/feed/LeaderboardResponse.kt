/*
 * Wraps the list of leaderboard entries carried under the JSON key "leaderboard".
 */
package com.dranolio.core.api.bodyweight.v6.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LeaderboardResponse(
  @Json(name = "leaderboard")
  public val leaderboard: List<LeaderboardItem>,
)
