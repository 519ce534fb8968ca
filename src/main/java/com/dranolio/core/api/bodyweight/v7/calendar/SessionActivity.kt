/*
 * Describes one session activity as exchanged in JSON, with five required fields and four optional
 * ones that default to null when their key is absent.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names map the snake_case keys onto these properties, and SessionActivityJsonAdapter
 * reads and writes them.
 */
@JsonClass(generateAdapter = true)
public data class SessionActivity(
    @Json(name = "id") public val id: Int,
    @Json(name = "title") public val title: String,
    @Json(name = "subtitle") public val subtitle: String,
    @Json(name = "completed") public val completed: Boolean,
    @Json(name = "locked") public val locked: Boolean,
    @Json(name = "difficulty") public val difficulty: Difficulty? = null,
    @Json(name = "last_personal_best") public val lastPersonalBest: LastPersonalBest? = null,
    @Json(name = "training_id") public val trainingId: Int? = null,
    @Json(name = "performance") public val performance: Performance? = null,
)
