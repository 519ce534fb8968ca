/*
 * Holds a training plan slug, read from and written to the JSON key "training_plan_slug".
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersonalizedPlanSummaryMetadata(
        @Json(name = "training_plan_slug")
        val trainingPlanSlug: String
)
