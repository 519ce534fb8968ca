/*
 * Models the kinds of block a game can hold: a rest with a time, a guided movement with a time, a
 * movement and an optional weight, an orbitals block with a movement and an optional weight, and
 * an unknown kind with no fields.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Block {

  @JsonClass(generateAdapter = true)
  data class Rest(
    @Json(name = "time") val time: Int
  ) : Block()

  @JsonClass(generateAdapter = true)
  data class GuidedMovementTime(
    @Json(name = "time") val time: Int,
    @Json(name = "movement") val movement: Movement,
    @Json(name = "weight") val weight: Weight? = null
  ) : Block()

  @JsonClass(generateAdapter = true)
  data class OrbitalsBlock(
    @Json(name = "movement") val movement: Movement,
    @Json(name = "weight") val weight: Weight? = null
  ) : Block()

  object UnknownBlock : Block()
}
