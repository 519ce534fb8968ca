/*
 * Models an activity assignment as a closed set of shapes: a list of rounds, or a timed list of
 * blocks. UnknownActivityAssignment carries no data and stands for an unrecognized kind.
 */
package com.dranolio.core.api.arena.v1.match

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
