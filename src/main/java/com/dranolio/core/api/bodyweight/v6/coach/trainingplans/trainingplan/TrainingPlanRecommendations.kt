/*
 * Declares the recommendations block: a headline, a call-to-action text and a list of
 * TrainingPlanRecommendation items, all required.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingPlanRecommendations(
    @Json(name = "headline") val headline: String,
    @Json(name = "cta") val cta: String,
    @Json(name = "training_plans") val trainingPlans: List<TrainingPlanRecommendation>,
)
