/*
 * Holds earned badges, required in JSON, and an optional summary that defaults to null.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MatchSummary(
    @Json(name = "badges_earned")
    public val badgesEarned: List<Badge>,
    @Json(name = "summary")
    public val summary: Summary? = null,
)
