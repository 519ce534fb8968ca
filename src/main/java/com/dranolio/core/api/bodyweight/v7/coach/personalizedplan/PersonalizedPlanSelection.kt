/*
 * Request body for selecting a plan: one required plan nested under the key personalized_plan.
 */
package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersonalizedPlanSelection(
    @Json(name = "personalized_plan")
    public val personalizedPlan: PersonalizedPlan
)
