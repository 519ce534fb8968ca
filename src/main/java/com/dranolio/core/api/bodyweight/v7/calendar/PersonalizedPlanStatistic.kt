/*
 * Holds two required strings, value and text, read from JSON keys of the same names.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PersonalizedPlanStatistic(
    @Json(name = "value")
    val `value`: String,
    @Json(name = "text")
    val text: String,
)
