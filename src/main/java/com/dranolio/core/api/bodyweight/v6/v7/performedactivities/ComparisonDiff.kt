/*
 * Lists the outcomes of a comparison (equal, better or worse) as Moshi enum constants whose @Json
 * names match their value strings; UNKNOWN carries the Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ComparisonDiff(public val `value`: String) {
    @Json(name = "equal")
    EQUAL("equal"),
    @Json(name = "better")
    BETTER("better"),
    @Json(name = "worse")
    WORSE("worse"),
    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown")
}
