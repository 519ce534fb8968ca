package com.dranolio.core.api.arena.v1.match

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subtype matches a "type" label in PerformedBlockJsonAdapter: "guided_movement_time",
 * "orbitals_block" or "rest". A "reps" or "events" array that is present but empty gives an empty
 * list. Only a missing or null array fails parsing. An omitted "performed_weights" leaves
 * performedWeights null. The units of performedTime are not fixed here.
 */
@JsonClass(generateAdapter = true)
public sealed class PerformedBlock {

    /**
     * Guided movement that is time based.
     *
     * @property performedTime The time it took to perform the movement block.
     *
     * @property movement The movement that was performed.
     *
     * @property performedWeights The weights a user used for this movement, may be omitted.
     *
     * @property reps The reps given by this movement.
     */
    @JsonClass(generateAdapter = true)
    public data class PerformedGuidedMovementTime(
        @Json(name = "performed_time") val performedTime: Int,
        @Json(name = "movement") val movement: PerformedMovement,
        @Json(name = "performed_weights") val performedWeights: PerformedWeights? = null,
        @Json(name = "reps") val reps: List<PerformedRep>,
    ) : PerformedBlock()

    /**
     * A performed orbitals block.
     *
     * @property performedTime The time it took to perform the movement block.
     *
     * @property movement The movement that was performed.
     *
     * @property performedWeights The weights a user used for this movement, may be omitted.
     *
     * @property reps The reps given by this movement.
     *
     * @property events The list of events of this block.
     */
    @JsonClass(generateAdapter = true)
    public data class PerformedOrbitalsBlock(
        @Json(name = "performed_time") val performedTime: Int,
        @Json(name = "movement") val movement: PerformedMovement,
        @Json(name = "performed_weights") val performedWeights: PerformedWeights? = null,
        @Json(name = "reps") val reps: List<PerformedRep>,
        @Json(name = "events") val events: List<OrbitalsEvent>,
    ) : PerformedBlock()

    /**
     * An explicit rest.
     *
     * @property performedTime The time performed resting.
     */
    @JsonClass(generateAdapter = true)
    public data class PerformedRest(
        @Json(name = "performed_time") val performedTime: Int,
    ) : PerformedBlock()

    /**
     * Indicates that the client is not aware of the given type of block.
     */
    public object UnknownPerformedBlock : PerformedBlock()
}
