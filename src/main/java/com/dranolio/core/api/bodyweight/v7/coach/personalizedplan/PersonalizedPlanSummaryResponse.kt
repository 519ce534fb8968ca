package com.dranolio.core.api.bodyweight.v7.coach.personalizedplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response of personalizedPlanSummary; personalized_plan must be present and non-null.
 */
@JsonClass(generateAdapter = true)
public data class PersonalizedPlanSummaryResponse(
    @Json(name = "personalized_plan")
    public val personalizedPlan: SummaryPersonalizedPlan
)
