/*
 * Enumerates badge kinds; each constant maps to its JSON string through its @Json name and keeps
 * the same text in value.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BadgeType(
    public val `value`: String,
) {
    @Json(name = "star") STAR("star"),
    @Json(name = "pb") PB("pb"),
    @Fallback @Json(name = "unknown") UNKNOWN("unknown"),
}
