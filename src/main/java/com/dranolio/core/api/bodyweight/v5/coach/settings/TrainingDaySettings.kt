/*
 * Holds one training-day setting as it is read from and written to JSON: a name, title, subtitle,
 * visibility flag and a list of WeekDay values.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TrainingDaySettings(
    @Json(name = "name") public val name: String,
    @Json(name = "title") public val title: String,
    @Json(name = "subtitle") public val subtitle: String,
    @Json(name = "visibility") public val visibility: Boolean,
    @Json(name = "value") public val `value`: List<WeekDay>,
)
