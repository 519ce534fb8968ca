/*
 * Wraps exactly one required Summary, read from and written to the JSON key summary.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SummaryPersonalizedPlan(
    @Json(name = "summary")
    public val summary: Summary,
)
