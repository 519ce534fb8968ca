/*
 * Declares the top-level response wrapper, whose single required key,
 * training_plan_recommendations, holds the TrainingPlanRecommendations block.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingPlanRecommendationsResponse(
    @Json(name = "training_plan_recommendations") val trainingPlanRecommendations: TrainingPlanRecommendations,
)
