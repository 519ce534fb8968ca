/*
 * Enum of workout focus areas, serialized by Moshi's built-in enum adapter since none is
 * generated; each constant's value string equals its JSON name.
 */
package com.dranolio.core.api.arena.v2.game

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WorkoutFocus(val value: String) {
    @Json(name = "full_body")
    FULL_BODY("full_body"),

    @Json(name = "lower_body")
    LOWER_BODY("lower_body"),

    @Json(name = "upper_body")
    UPPER_BODY("upper_body"),

    @Json(name = "core")
    CORE("core"),

    @Fallback
    @Json(name = "unknown")
    UNKNOWN("unknown"),
}
