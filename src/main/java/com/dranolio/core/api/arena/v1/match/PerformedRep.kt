/*
 * Holds one rep's elapsed milliseconds and float quality, read from the JSON keys
 * elapsed_time_in_ms and quality.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PerformedRep(
    @Json(name = "elapsed_time_in_ms")
    public val elapsedTimeInMs: Int,
    @Json(name = "quality")
    public val quality: Float,
)
