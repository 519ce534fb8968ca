/*
 * Holds the training plan slug and session variation category, both required, mapped to the
 * snake_case JSON keys training_plan_slug and session_variation_category.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdaptSessionMetadata(
    @Json(name = "training_plan_slug")
    public val trainingPlanSlug: String,
    @Json(name = "session_variation_category")
    public val sessionVariationCategory: String,
)
