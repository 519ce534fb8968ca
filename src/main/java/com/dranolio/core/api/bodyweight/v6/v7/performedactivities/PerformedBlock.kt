/*
 * Models the kinds of performed workout block as a sealed hierarchy of Moshi data classes. Guided
 * variants hold a nested PerformedMovement and optional weights. The unguided and rest variants
 * name the movement only by a slug string. UnknownPerformedBlock carries no fields.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class PerformedBlock {

    /**
     * Only performed_repetitions and movement are required. The generated adapter fails if a
     * required key is missing, and optional keys that are absent become null.
     */
    @JsonClass(generateAdapter = true)
    data class GuideRepetitions(
        @Json(name = "performed_time")
        val performedTime: Int? = null,
        @Json(name = "performed_repetitions")
        val performedRepetitions: Int,
        @Json(name = "assigned_repetitions")
        val assignedRepetitions: Int? = null,
        @Json(name = "movement")
        val movement: PerformedMovement,
        @Json(name = "performed_weights")
        val performedWeights: PerformedWeights? = null,
        @Json(name = "assigned_weights")
        val assignedWeights: PerformedWeights? = null
    ) : PerformedBlock()

    /**
     * Like GuideRepetitions, except that performed_distance is also required and there is no
     * assigned_repetitions.
     */
    @JsonClass(generateAdapter = true)
    data class GuideDistance(
        @Json(name = "performed_time")
        val performedTime: Int? = null,
        @Json(name = "performed_repetitions")
        val performedRepetitions: Int,
        @Json(name = "performed_distance")
        val performedDistance: Int,
        @Json(name = "movement")
        val movement: PerformedMovement,
        @Json(name = "performed_weights")
        val performedWeights: PerformedWeights? = null,
        @Json(name = "assigned_weights")
        val assignedWeights: PerformedWeights? = null
    ) : PerformedBlock()

    /**
     * Only movement is required, and no repetition or distance count is kept.
     */
    @JsonClass(generateAdapter = true)
    data class GuideTime(
        @Json(name = "performed_time")
        val performedTime: Int? = null,
        @Json(name = "movement")
        val movement: PerformedMovement,
        @Json(name = "performed_weights")
        val performedWeights: PerformedWeights? = null
    ) : PerformedBlock()

    /**
     * Names the movement by slug instead of a PerformedMovement object, and both
     * performed_distance and movement_slug are required.
     */
    @JsonClass(generateAdapter = true)
    data class UnguidedDistance(
        @Json(name = "performed_time")
        val performedTime: Int? = null,
        @Json(name = "performed_distance")
        val performedDistance: Int,
        @Json(name = "movement_slug")
        val movementSlug: String
    ) : PerformedBlock()

    /**
     * Every field is required here, including performed_time, which is optional in the other
     * variants.
     */
    @JsonClass(generateAdapter = true)
    data class Rest(
        @Json(name = "performed_time")
        val performedTime: Int,
        @Json(name = "title")
        val title: String,
        @Json(name = "movement_slug")
        val movementSlug: String,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String,
        @Json(name = "picture_url")
        val pictureUrl: String
    ) : PerformedBlock()

    /**
     * Holds no data, so every use refers to the same singleton.
     */
    object UnknownPerformedBlock : PerformedBlock()
}
