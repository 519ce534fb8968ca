/*
 * Wraps the single non-null TrainingPlan read from the training_plan key, with a Moshi-generated
 * adapter.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class TrainingPlanResponse(
    @Json(name = "training_plan") public val trainingPlan: TrainingPlan,
)
