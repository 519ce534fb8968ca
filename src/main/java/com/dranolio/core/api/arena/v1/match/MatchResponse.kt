/*
 * Pairs a match with the current_competitor entry sent alongside it. Both are required when
 * reading.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchResponse(
    @Json(name = "match") val match: Match,
    @Json(name = "current_competitor") val currentCompetitor: CurrentCompetitor,
)
