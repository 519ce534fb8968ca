/*
 * Holds two strings, a Double percentage, completed and total session counts, and a plan slug. The
 * @Json names give the snake_case keys used by its adapter.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersonalizedPlanProgress(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "percentage")
    val percentage: Double,
    @Json(name = "completed_sessions")
    val completedSessions: Int,
    @Json(name = "total_sessions")
    val totalSessions: Int,
    @Json(name = "training_plan_slug")
    val trainingPlanSlug: String,
)
