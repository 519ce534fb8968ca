/*
 * Holds one performed activity as read from JSON, with each property bound by @Json to its
 * snake_case key. Subtitle, summary and gpsData have null defaults and may be absent or null in
 * the input; every other property must be present and non-null for the adapter to build it.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class PerformedActivity(
    @Json(name = "id") public val id: Int,
    @Json(name = "base_activity_slug") public val baseActivitySlug: String,
    @Json(name = "free") public val free: Boolean,
    @Json(name = "title") public val title: PerformedActivityTitle,
    @Json(name = "subtitle") public val subtitle: String? = null,
    @Json(name = "reward") public val reward: PerformedActivityReward,
    @Json(name = "performed_at") public val performedAt: Instant,
    @Json(name = "is_own_activity") public val isOwnActivity: Boolean,
    @Json(name = "summary") public val summary: List<PerformedActivitySummaryItem?>? = null,
    @Json(name = "gps_data") public val gpsData: GpsData? = null,
    @Json(name = "competitive") public val competitive: Boolean,
    @Json(name = "execution") public val execution: Execution,
)
