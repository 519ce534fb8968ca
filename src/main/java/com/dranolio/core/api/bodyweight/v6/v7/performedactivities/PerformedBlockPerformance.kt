/*
 * Models the result of one performed block as a closed set of variants, each a Moshi-mapped data
 * class whose snake_case JSON keys are named per property. Variants differ in which measures they
 * carry: repetitions, distance, time, weights or GPS data. Only RestPerformance requires
 * performed_time; elsewhere it defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class PerformedBlockPerformance {

    /**
     * Pairs assigned and performed repetition counts; both are non-null with no default, so the
     * generated adapter rejects input missing either key.
     */
    @JsonClass(generateAdapter = true)
    data class GuideRepetitionsPerformance(
        @Json(name = "performed_time") val performedTime: Int? = null,
        @Json(name = "performed_repetitions") val performedRepetitions: Int,
        @Json(name = "assigned_repetitions") val assignedRepetitions: Int,
        @Json(name = "movement_slug") val movementSlug: String,
        @Json(name = "assigned_weights") val assignedWeights: PerformedWeights? = null,
        @Json(name = "performed_weights") val performedWeights: PerformedWeights? = null
    ) : PerformedBlockPerformance()

    /**
     * Unlike the unguided variant, this one also records repetitions and weights alongside
     * distance, and keeps gps_data as a raw string.
     */
    @JsonClass(generateAdapter = true)
    data class GuideDistancePerformance(
        @Json(name = "performed_time") val performedTime: Int? = null,
        @Json(name = "performed_repetitions") val performedRepetitions: Int,
        @Json(name = "performed_distance") val performedDistance: Int,
        @Json(name = "movement_slug") val movementSlug: String,
        @Json(name = "assigned_weights") val assignedWeights: PerformedWeights? = null,
        @Json(name = "performed_weights") val performedWeights: PerformedWeights? = null,
        @Json(name = "gps_data") val gpsData: String? = null
    ) : PerformedBlockPerformance()

    /**
     * Only movement_slug is required, so input holding just that key decodes with time and weights
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class GuideTimePerformance(
        @Json(name = "performed_time") val performedTime: Int? = null,
        @Json(name = "movement_slug") val movementSlug: String,
        @Json(name = "assigned_weights") val assignedWeights: PerformedWeights? = null,
        @Json(name = "performed_weights") val performedWeights: PerformedWeights? = null
    ) : PerformedBlockPerformance()

    @JsonClass(generateAdapter = true)
    data class UnguidedDistancePerformance(
        @Json(name = "performed_time") val performedTime: Int? = null,
        @Json(name = "performed_distance") val performedDistance: Int,
        @Json(name = "movement_slug") val movementSlug: String,
        @Json(name = "gps_data") val gpsData: String? = null
    ) : PerformedBlockPerformance()

    /**
     * performed_time has no default here, so a rest entry without it cannot be decoded.
     */
    @JsonClass(generateAdapter = true)
    data class RestPerformance(
        @Json(name = "performed_time") val performedTime: Int
    ) : PerformedBlockPerformance()

    /**
     * Carries no fields and, as an object, has a single shared instance.
     */
    object UnknownPerformedBlockPerformance : PerformedBlockPerformance()
}
