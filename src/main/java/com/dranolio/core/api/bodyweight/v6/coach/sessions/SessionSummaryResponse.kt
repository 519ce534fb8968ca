/*
 * Wraps one required summary object, which the adapter rejects if null or missing.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSummaryResponse(
    @Json(name = "summary")
    val summary: Summary
)
