/*
 * Holds the recent activities list, read from the same performed_activities key as the overview
 * response.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PerformedActivitiesRecentsResponse(
    @Json(name = "performed_activities")
    val performedActivities: List<RecentActivity>
)
