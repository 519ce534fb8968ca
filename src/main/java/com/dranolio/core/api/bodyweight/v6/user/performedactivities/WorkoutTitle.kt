/*
 * Moshi model of a title's display text plus its TitleType, decoded from the type string.
 */
package com.dranolio.core.api.bodyweight.v6.user.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class WorkoutTitle(
    @Json(name = "text")
    public val text: String,
    @Json(name = "type")
    public val type: TitleType
)
