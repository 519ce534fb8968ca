/*
 * Wraps the list of block performances for a rounds activity; the list itself is required and
 * non-null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RoundsPerformance(
    @Json(name = "blocks_performance") val blocksPerformance: List<PerformedBlockPerformance>
) {
}
