/*
 * Holds one statistic as a title and value pair, both read from JSON strings.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GameStatistic(
	@Json(name = "title")
	public val title: String,
	@Json(name = "value")
	public val value: String,
)
