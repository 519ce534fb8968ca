/*
 * Holds a countdown's duration and end instant, stored under the JSON keys duration and ends_at.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CountdownScreenPayload(
    @Json(name = "duration")
    val duration: Int,
    @Json(name = "ends_at")
    val endsAt: Instant
)
