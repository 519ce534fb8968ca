/*
 * Sealed model of an activity assignment: either a list of rounds or a randomized AMRAP with a
 * time and blocks.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class ActivityAssignment {

    @JsonClass(generateAdapter = true)
    data class Rounds(
        @Json(name = "rounds")
        val rounds: List<Round>
    ) : ActivityAssignment()

    @JsonClass(generateAdapter = true)
    data class AmrapRandomized(
        @Json(name = "time")
        val time: Int,
        @Json(name = "blocks")
        val blocks: List<Block>
    ) : ActivityAssignment()

    /**
     * Field-less object that ActivityAssignmentJsonAdapter returns when the type label is not
     * recognized.
     */
    object UnknownActivityAssignment : ActivityAssignment()
}
