/*
 * Holds a named setting with a title, a subtitle, a visibility flag and an integer value, mapped
 * to JSON keys of the same names.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DesiredTrainingDaysSettings(
    @Json(name = "name") val name: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "visibility") val visibility: Boolean,
    @Json(name = "value") val value: Int
)
