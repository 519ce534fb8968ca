/*
 * Moshi model of one completed-workouts row: a title and a value, both required non-null strings.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CompletedWorkoutsItem(
    @Json(name = "title")
    public val title: String,
    @Json(name = "value")
    public val `value`: String,
)
