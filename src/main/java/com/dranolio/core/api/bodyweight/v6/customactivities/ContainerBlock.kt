package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Subtypes are chosen by the "type" field in ContainerBlockJsonAdapter. A "type" value that is not
 * registered there is read as UnknownContainerBlock. That block keeps no fields, so anything else
 * in that JSON object is dropped.
 */
@JsonClass(generateAdapter = true)
sealed class ContainerBlock {
    /**
     * A container block consisting of n repetitions of the same movement
     */
    @JsonClass(generateAdapter = true)
    data class GuidedMovementRepetitions(
        /**
         * The number of repetitions of the movement
         */
        @Json(name = "repetitions")
        val repetitions: Int,
        /**
         * The movement of the block
         */
        @Json(name = "movement")
        val movement: ContainerMovement,
        /**
         * Optional weights for the movement
         */
        @Json(name = "weights")
        val weights: ContainerWeights? = null,
    ) : ContainerBlock()

    /**
     * A container block for movements performed for a duration
     */
    @JsonClass(generateAdapter = true)
    data class GuidedMovementTime(
        /**
         * The movement duration of the block
         */
        @Json(name = "time")
        val time: Int,
        /**
         * The movement of the block
         */
        @Json(name = "movement")
        val movement: ContainerMovement,
        /**
         * Optional weights for the movement
         */
        @Json(name = "weights")
        val weights: ContainerWeights? = null,
    ) : ContainerBlock()

    /**
     * A container block for resting
     */
    @JsonClass(generateAdapter = true)
    data class Rest(
        /**
         * The rest duration
         */
        @Json(name = "time")
        val time: Int,
    ) : ContainerBlock()

    /**
     * Fallback for unknown/unsupported types
     */
    object UnknownContainerBlock : ContainerBlock()
}
