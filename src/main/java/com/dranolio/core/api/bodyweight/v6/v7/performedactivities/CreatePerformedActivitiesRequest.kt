/*
 * Wraps a PerformedActivitiesCreate payload with an optional feed entry, which defaults to null
 * when it is not supplied.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreatePerformedActivitiesRequest(
    @Json(name = "activity_performance") val activityPerformance: PerformedActivitiesCreate,
    @Json(name = "feed_entry") val feedEntry: FeedEntry? = null
)
