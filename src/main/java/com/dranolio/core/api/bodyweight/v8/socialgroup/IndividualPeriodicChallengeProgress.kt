/*
 * Moshi-serialized pair of day counters read from days_completed and days_passed, for which a
 * generated adapter is requested.
 */
package com.dranolio.core.api.bodyweight.v8.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class IndividualPeriodicChallengeProgress(
    @Json(name = "days_completed")
    public val daysCompleted: Int,
    @Json(name = "days_passed")
    public val daysPassed: Int,
)
