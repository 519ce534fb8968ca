/*
 * Block is a sealed set of match block shapes carried as JSON: a guided movement with a required
 * time, an orbitals block with no time, a rest that holds only a time, and a field-less
 * UnknownBlock singleton. BlockJsonAdapter chooses among them by a "type" label, and the
 * per-subtype adapters map the snake_case keys.
 */
package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Block {
    /**
     * time and movement must be present, while time_to_position and weights default to null when
     * absent.
     */
    @JsonClass(generateAdapter = true)
    public data class GuidedMovementTime(
        @Json(name = "time") val time: Int,
        @Json(name = "time_to_position") val timeToPosition: Int? = null,
        @Json(name = "movement") val movement: com.dranolio.core.api.arena.v1.match.Movement,
        @Json(name = "weights") val weights: com.dranolio.core.api.arena.v1.match.Weights? = null,
    ) : com.dranolio.core.api.arena.v1.match.Block()

    @JsonClass(generateAdapter = true)
    public data class OrbitalsBlock(
        @Json(name = "time_to_position") val timeToPosition: Int? = null,
        @Json(name = "movement") val movement: com.dranolio.core.api.arena.v1.match.Movement,
        @Json(name = "weights") val weights: com.dranolio.core.api.arena.v1.match.Weights? = null,
    ) : com.dranolio.core.api.arena.v1.match.Block()

    @JsonClass(generateAdapter = true)
    public data class Rest(
        @Json(name = "time") val time: Int,
    ) : com.dranolio.core.api.arena.v1.match.Block()

    public object UnknownBlock : com.dranolio.core.api.arena.v1.match.Block()
}
