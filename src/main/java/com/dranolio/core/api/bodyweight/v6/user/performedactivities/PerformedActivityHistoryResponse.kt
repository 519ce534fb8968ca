/*
 * Wraps the body of the history call, whose performance_history field is required and non-null.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedActivityHistoryResponse(
    @Json(name = "performance_history")
    val performanceHistory: PerformanceHistory,
)
