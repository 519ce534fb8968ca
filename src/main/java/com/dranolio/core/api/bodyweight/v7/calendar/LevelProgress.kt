/*
 * Holds a level's progress: title, subtitle and a Double percentage, all required because none has
 * a default.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LevelProgress(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "percentage")
    val percentage: Double,
)
