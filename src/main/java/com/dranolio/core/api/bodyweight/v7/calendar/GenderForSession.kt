/*
 * Gender values for sessions; each value string equals its JSON name, and UNSPECIFIED carries the
 * Fallback marker.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GenderForSession(val value: String) {
    @Json(name = "male")
    MALE("male"),

    @Json(name = "female")
    FEMALE("female"),
    @Fallback
    @Json(name = "unspecified")
    UNSPECIFIED("unspecified"),
}
