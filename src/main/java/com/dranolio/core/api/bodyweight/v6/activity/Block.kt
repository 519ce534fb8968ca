/*
 * Models workout blocks as a sealed set of Kotlin types that Moshi maps to and from JSON, with
 * @Json names linking snake_case keys to camelCase properties. A when over a Block can be
 * exhaustive across the five data subtypes and UnknownBlock. Keys for nullable properties may be
 * absent and default to null.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class Block {

    /**
     * Moshi's generated adapter throws if repetitions or movement is missing, because both are
     * non-null with no default.
     */
    @JsonClass(generateAdapter = true)
    data class GuideRepetitions(
        @Json(name = "repetitions")
        val repetitions: Int,
        @Json(name = "movement")
        val movement: Movement,
        @Json(name = "coach_intention")
        val coachIntention: CoachIntention? = null,
        @Json(name = "weights")
        val weights: Weights? = null,
        @Json(name = "feedback")
        val feedback: BlockFeedback? = null,
    ) : Block()

    /**
     * gpsTracking is non-null with no default, so a payload lacking gps_tracking fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class GuideDistance(
        @Json(name = "repetitions")
        val repetitions: Int,
        @Json(name = "distance")
        val distance: Int,
        @Json(name = "movement")
        val movement: Movement,
        @Json(name = "coach_intention")
        val coachIntention: CoachIntention? = null,
        @Json(name = "weights")
        val weights: Weights? = null,
        @Json(name = "feedback")
        val feedback: BlockFeedback? = null,
        @Json(name = "gps_tracking")
        val gpsTracking: GpsTracking,
    ) : Block()

    /**
     * timeToPosition may be absent, but time is required.
     */
    @JsonClass(generateAdapter = true)
    data class GuideTime(
        @Json(name = "time")
        val time: Int,
        @Json(name = "time_to_position")
        val timeToPosition: Int? = null,
        @Json(name = "movement")
        val movement: Movement,
        @Json(name = "coach_intention")
        val coachIntention: CoachIntention? = null,
        @Json(name = "weights")
        val weights: Weights? = null,
        @Json(name = "feedback")
        val feedback: BlockFeedback? = null,
    ) : Block()

    @JsonClass(generateAdapter = true)
    data class UnguideDistance(
        @Json(name = "movement")
        val movement: Movement,
        @Json(name = "coach_intention")
        val coachIntention: CoachIntention? = null,
    ) : Block()

    /**
     * All four fields are required and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Rest(
        @Json(name = "time")
        val time: Int,
        @Json(name = "title")
        val title: String,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String,
        @Json(name = "skippable")
        val skippable: Boolean,
    ) : Block()

    /**
     * A single shared instance that holds no data.
     */
    object UnknownBlock : Block()
}
