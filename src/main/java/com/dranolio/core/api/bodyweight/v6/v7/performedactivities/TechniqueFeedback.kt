/*
 * Holds technique feedback: a required value string and star flag, plus an optional list of
 * struggled movements that defaults to null.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TechniqueFeedback(
    @Json(name = "value") val `value`: String,
    @Json(name = "struggled_movements") val struggledMovements: List<String>? = null,
    @Json(name = "star") val star: Boolean
)
