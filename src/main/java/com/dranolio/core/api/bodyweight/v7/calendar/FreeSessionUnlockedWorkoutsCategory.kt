/*
 * Holds a single required category name decoded from a JSON object.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FreeSessionUnlockedWorkoutsCategory(
    @Json(name = "name")
    public val name: String,
)
