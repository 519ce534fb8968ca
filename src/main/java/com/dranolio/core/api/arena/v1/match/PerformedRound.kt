/*
 * Holds a round's performed time, its list of PerformedBlock entries and optional points, which
 * default to null when absent.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PerformedRound(
    @Json(name = "performed_time")
    public val performedTime: Int,
    @Json(name = "performed_blocks")
    public val performedBlocks: List<PerformedBlock>,
    @Json(name = "points")
    public val points: Int? = null,
)
