/*
 * Models a response body holding one required list of PerformedActivity, read from the JSON key
 * performed_activities.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PerformedActivitiesOverviewResponse(
    @Json(name = "performed_activities")
    val performedActivities: List<PerformedActivity>
)
