/*
 * Describes a duration option decoded from JSON: integer min and max bounds plus a title and
 * minutes text, all four of them required.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeSessionUnlockedWorkoutsDuration(
    @Json(name = "min")
    public val min: Int,
    @Json(name = "max")
    public val max: Int,
    @Json(name = "title")
    public val title: String,
    @Json(name = "mins_text")
    public val minsText: String,
)
