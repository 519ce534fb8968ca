/*
 * Body of the statistics endpoint: a headline string plus lists of statistics, per-game statistics
 * and recent badges, all required.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StatisticsResponse(
  @Json(name = "headline") public val headline: String,
  @Json(name = "statistics") public val statistics: List<Statistic>,
  @Json(name = "games_statistics") public val gamesStatistics: List<GameStatistics>,
  @Json(name = "recent_badges") public val recentBadges: List<ProfileBadge>,
)
