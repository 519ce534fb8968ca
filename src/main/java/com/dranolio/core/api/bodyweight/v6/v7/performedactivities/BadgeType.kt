/*
 * Lists badge kinds as Moshi enum constants whose @Json names match their value strings; UNKNOWN
 * carries the project's Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class BadgeType(public val `value`: String) {
    @Json(name = "star")
    STAR("star"),
    @Json(name = "pb")
    PB("pb"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown")
}
