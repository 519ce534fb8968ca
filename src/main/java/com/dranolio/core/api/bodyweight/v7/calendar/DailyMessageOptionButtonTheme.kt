/*
 * Button theme of a daily message option as primary, secondary or tertiary, each constant holding
 * its JSON string in value; TERTIARY carries the project's Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class DailyMessageOptionButtonTheme(
    public val `value`: String,
) {
    @Json(name = "primary")
    PRIMARY(value = "primary"),
    @Json(name = "secondary")
    SECONDARY(value = "secondary"),
    @Fallback
    @Json(name = "tertiary")
    TERTIARY(value = "tertiary"),
}
