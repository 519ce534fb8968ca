/*
 * Models the measured result of a round-based execution as a sealed set of JSON variants; the two
 * data-carrying variants share the same two fields and differ only by the "type" label that
 * ExecutionPerformanceJsonAdapter assigns, and unlike Execution there is no legacy variant.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class ExecutionPerformance {
    @JsonClass(generateAdapter = true)
    data class FixedRoundsPerformance(
        @Json(name = "performed_time") val performedTime: Int,
        @Json(name = "rounds_performance") val roundsPerformance: List<RoundsPerformance?>,
    ) : ExecutionPerformance()

    @JsonClass(generateAdapter = true)
    data class AsManyRoundsAsPossiblePerformance(
        @Json(name = "performed_time") val performedTime: Int,
        @Json(name = "rounds_performance") val roundsPerformance: List<RoundsPerformance?>,
    ) : ExecutionPerformance()

    object UnknownExecutionPerformance : ExecutionPerformance()
}
