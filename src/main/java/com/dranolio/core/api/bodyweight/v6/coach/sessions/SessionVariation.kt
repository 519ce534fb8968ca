/*
 * Models one session variation read from JSON: a category, integer points and a list of
 * SessionActivity items.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionVariation(
    @Json(name = "category") val category: String,
    @Json(name = "points") val points: Int,
    @Json(name = "activities") val activities: List<SessionActivity>,
)
