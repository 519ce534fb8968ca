/*
 * Models an activity assignment as a sealed type with two data-carrying variants, Rounds and
 * AmrapRandomized. The singleton UnknownActivityAssignment is what the polymorphic adapter returns
 * for unrecognized type labels.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public sealed class ActivityAssignment {
    @JsonClass(generateAdapter = true)
    public data class Rounds(
        @Json(name = "rounds")
        public val rounds: List<Round>
    ) : ActivityAssignment()

    @JsonClass(generateAdapter = true)
    public data class AmrapRandomized(
        @Json(name = "time")
        public val time: Int,
        @Json(name = "blocks")
        public val blocks: List<Block>
    ) : ActivityAssignment()

    public object UnknownActivityAssignment : ActivityAssignment()
}
