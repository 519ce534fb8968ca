/*
 * Holds a titled list of GameStatistic entries, mapped to the JSON keys "title" and "statistics".
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameStatistics(
	@Json(name = "title")
	public val title: String,
	@Json(name = "statistics")
	public val statistics: List<GameStatistic>,
)
