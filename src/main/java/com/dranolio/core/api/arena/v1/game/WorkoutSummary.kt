/*
 * Holds the six required fields of a workout listing, each bound by @Json to the wire name that
 * WorkoutSummaryJsonAdapter reads and writes; none are nullable.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WorkoutSummary(
    @Json(name = "slug")
    public val slug: String,
    @Json(name = "title")
    public val title: String,
    @Json(name = "subtitle")
    public val subtitle: String,
    @Json(name = "length")
    public val length: Int,
    @Json(name = "intensity")
    public val intensity: WorkoutIntensity,
    @Json(name = "focus")
    public val focus: WorkoutFocus,
)
