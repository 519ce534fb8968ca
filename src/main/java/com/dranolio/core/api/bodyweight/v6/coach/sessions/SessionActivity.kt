/*
 * Declares the shape of one session activity as Moshi reads and writes it. The four properties id,
 * title, subtitle and complete are required, while the four later properties default to null when
 * absent.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SessionActivity(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "complete") val complete: Boolean,
    @Json(name = "difficulty") val difficulty: Difficulty? = null,
    @Json(name = "last_personal_best") val lastPersonalBest: LastPersonalBest? = null,
    @Json(name = "training_id") val trainingId: Int? = null,
    @Json(name = "performance") val performance: Performance? = null,
)
