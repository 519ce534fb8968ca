/*
 * Declares the Moshi-mapped model of one recommended training plan, with six required non-null
 * fields read and written by TrainingPlanRecommendationJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingPlanRecommendation(
    @Json(name = "slug") val slug: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "title") val title: String,
    @Json(name = "duration_description") val durationDescription: String,
    @Json(name = "tags") val tags: List<String>,
    @Json(name = "details_cta") val detailsCta: String,
)
