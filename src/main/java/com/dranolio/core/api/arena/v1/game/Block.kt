/*
 * Defines a closed set of block shapes: three data variants read from JSON by snake_case names,
 * plus a fallback object with no fields. Properties that default to null are optional in JSON, and
 * the rest are required.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Block {

    @JsonClass(generateAdapter = true)
    data class OrbitalsBlock(
        @Json(name = "time_to_position") val timeToPosition: Int? = null,
        @Json(name = "movement") val movement: Movement,
        @Json(name = "weights") val weights: Weights? = null
    ) : Block()

    @JsonClass(generateAdapter = true)
    data class GuidedMovementTime(
        @Json(name = "time") val time: Int,
        @Json(name = "time_to_position") val timeToPosition: Int? = null,
        @Json(name = "movement") val movement: Movement,
        @Json(name = "weights") val weights: Weights? = null
    ) : Block()

    @JsonClass(generateAdapter = true)
    data class Rest(
        @Json(name = "time") val time: Int
    ) : Block()

    /**
     * Has no state, so every unrecognised block decodes to this same instance.
     */
    object UnknownBlock : Block()
}
