/*
 * Maps the JSON strings star, pb and pb_star to constants, with UNKNOWN marked @Fallback; each
 * value equals its @Json name.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Performance(
    public val value: String,
) {
    @Json(name = "star")
    STAR("star"),
    @Json(name = "pb")
    PB("pb"),
    @Json(name = "pb_star")
    PB_STAR("pb_star"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
