/*
 * Holds one performed attempt as parsed by Moshi from snake_case JSON keys. The score is carried
 * both as display text and as an integer value.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Performance(
    @Json(name = "performed_activity_id") val performedActivityId: Int,
    @Json(name = "performed_at") val performedAt: String,
    @Json(name = "score") val score: String,
    @Json(name = "score_value") val scoreValue: Int,
    @Json(name = "badge") val badge: List<BadgeType>
)
