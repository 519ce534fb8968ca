/*
 * Models one statistic read from JSON: a type, a value and a text, plus an optional unit that
 * defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Statistic(
    @Json(name = "type") val type: StatisticType,
    @Json(name = "value") val value: String,
    @Json(name = "text") val text: String,
    @Json(name = "unit") val unit: String? = null,
)
