/*
 * A personal-best entry: a value kept as text and a star flag, both required.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastPersonalBest(
    @Json(name = "value")
    val value: String,
    @Json(name = "star")
    val star: Boolean,
)
