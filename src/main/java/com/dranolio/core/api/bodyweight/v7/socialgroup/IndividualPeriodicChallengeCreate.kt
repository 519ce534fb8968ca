/*
 * Describes a new individual periodic challenge, with its title, local start and end dates,
 * period, subject, goal and visibility, each bound to a snake_case JSON key and all of them
 * required. The two LocalDate fields need an adapter registered on the Moshi instance, because
 * Moshi has none built in.
 */
package com.dranolio.core.api.bodyweight.v7.socialgroup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class IndividualPeriodicChallengeCreate(
    @Json(name = "title") val title: String,
    @Json(name = "start_date_local") val startDateLocal: LocalDate,
    @Json(name = "end_date_local") val endDateLocal: LocalDate,
    @Json(name = "period_type") val periodType: PeriodType,
    @Json(name = "period_value") val periodValue: Int,
    @Json(name = "subject_type") val subjectType: SubjectType,
    @Json(name = "subject_value") val subjectValue: List<String>,
    @Json(name = "goal_type") val goalType: GoalType,
    @Json(name = "goal_value") val goalValue: Int,
    @Json(name = "visibility") val visibility: Visibility,
)
