/*
 * Models how an activity was executed as a closed set of JSON variants that carry only their own
 * fields, while ExecutionJsonAdapter reads and writes the "type" label that selects one.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true, generator = "sealed:type")
sealed class Execution {
    @JsonClass(generateAdapter = true)
    data class FixedRounds(
        @Json(name = "performed_time") val performedTime: Int,
        @Json(name = "performed_rounds") val performedRounds: List<PerformedRounds>,
    ) : Execution()

    @JsonClass(generateAdapter = true)
    data class AsManyRoundsAsPossible(
        @Json(name = "performed_time") val performedTime: Int,
        @Json(name = "performed_rounds") val performedRounds: List<PerformedRounds>,
    ) : Execution()

    @JsonClass(generateAdapter = true)
    data class Legacy(
        @Json(name = "training_id") val trainingId: Int
    ) : Execution()

    /**
     * Holds no data; ExecutionJsonAdapter returns it when the "type" label matches no registered
     * variant.
     */
    object UnknownExecution : Execution()
}
