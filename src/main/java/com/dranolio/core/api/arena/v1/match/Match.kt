/*
 * Describes one match as JSON reads and writes it: an id, a game, an activity assignment and the
 * competitors, all required and non-null.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Match(
    @Json(name = "id") val id: String,
    @Json(name = "game") val game: Game,
    @Json(name = "assignment") val assignment: ActivityAssignment,
    @Json(name = "competitors") val competitors: List<Competitor>,
)
