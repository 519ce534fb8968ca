/*
 * Moshi model for one session variation: a category string plus its activity list, both required.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SessionVariation(
    @Json(name = "category")
    val category: String,
    @Json(name = "activities")
    val activities: List<SessionActivity>,
)
