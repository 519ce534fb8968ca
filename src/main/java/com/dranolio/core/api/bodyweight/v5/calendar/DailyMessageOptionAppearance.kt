/*
 * Appearance choices for a daily message option. Each value field repeats its @Json name, and
 * STANDARD alone carries the @Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v5.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DailyMessageOptionAppearance(val value: String) {

    @Json(name = "primary")
    PRIMARY("primary"),

    @Json(name = "secondary")
    SECONDARY("secondary"),

    @Fallback
    @Json(name = "standard")
    STANDARD("standard"),
}
