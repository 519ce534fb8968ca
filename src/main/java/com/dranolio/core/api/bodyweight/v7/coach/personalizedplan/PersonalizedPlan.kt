/*
 * Moshi-serialized pair of a training plan slug and an optional equipment list.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing equipments key decodes to null.
 */
@JsonClass(generateAdapter = true)
public data class PersonalizedPlan(
    @Json(name = "training_plan_slug") val trainingPlanSlug: String,
    @Json(name = "equipments") val equipments: List<String>? = null,
)
