/*
 * Maps one workout object from JSON, with all eight properties non-nullable. The key "match_setup"
 * becomes matchSetup, the other keys match the property names, and Moshi codegen builds the
 * adapter.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class Workout(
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
    @Json(name = "assignment")
    public val assignment: ActivityAssignment,
    @Json(name = "match_setup")
    public val matchSetup: List<MatchSetup>,
)
