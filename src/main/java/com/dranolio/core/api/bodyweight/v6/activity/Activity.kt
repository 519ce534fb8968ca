/*
 * Holds one activity decoded from JSON by a Moshi-generated adapter. It pairs the activity's slug,
 * title, briefing and feedback settings with an ActivityAssignment whose concrete subtype is
 * chosen while decoding.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties that default to null may be absent from the JSON; all others must be present.
 */
@JsonClass(generateAdapter = true)
public data class Activity(
    @Json(name = "planned_activity_id") public val plannedActivityId: Int? = null,
    @Json(name = "base_activity_slug") public val baseActivitySlug: String,
    @Json(name = "title") public val title: ActivityTitle,
    @Json(name = "subtitle") public val subtitle: String? = null,
    @Json(name = "briefing") public val briefing: ActivityBriefing,
    @Json(name = "competitive") public val competitive: Boolean,
    @Json(name = "assignment") public val assignment: ActivityAssignment,
    @Json(name = "requested_feedback") public val requestedFeedback: RequestedFeedback,
    @Json(name = "post_to_feed") public val postToFeed: Boolean,
)
