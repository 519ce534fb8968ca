/*
 * Moshi model for one training session: numeric id, lists of completed and uncompleted activity
 * ids, quick-adapt string and options, and metadata; only activities_cta may be absent or null,
 * defaulting to null.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingSession(
    @Json(name = "id")
    val id: Int,
    @Json(name = "activities_cta")
    val activitiesCta: String? = null,
    @Json(name = "completed_activity_ids")
    val completedActivityIds: List<Int>,
    @Json(name = "uncompleted_activity_ids")
    val uncompletedActivityIds: List<Int>,
    @Json(name = "quick_adapt_cta")
    val quickAdaptCta: String,
    @Json(name = "quick_adapt_options")
    val quickAdaptOptions: List<QuickAdaptOptions>,
    @Json(name = "metadata")
    val metadata: DayTrainingSessionMetadata,
)
