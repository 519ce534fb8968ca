/*
 * Holds one week entry's title and description, both required non-null strings read from
 * same-named JSON keys.
 */
package com.dranolio.core.api.bodyweight.v6.coach.trainingplans.trainingplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
public data class WeekItem(
    @Json(name = "title") public val title: String,
    @Json(name = "description") public val description: String,
)
