/*
 * Declares the request data for creating an individual volume challenge as eight non-null,
 * JSON-named properties. It has no period_type or period_value, unlike the periodic challenge, and
 * Moshi's code generator is asked to build its adapter.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
public data class IndividualVolumeChallengeCreate(
    @Json(name = "title")
    public val title: String,
    @Json(name = "start_date_local")
    public val startDateLocal: LocalDate,
    @Json(name = "end_date_local")
    public val endDateLocal: LocalDate,
    @Json(name = "subject_type")
    public val subjectType: SubjectType,
    @Json(name = "subject_value")
    public val subjectValue: List<String>,
    @Json(name = "goal_type")
    public val goalType: GoalType,
    @Json(name = "goal_value")
    public val goalValue: Int,
    @Json(name = "visibility")
    public val visibility: Visibility,
)
