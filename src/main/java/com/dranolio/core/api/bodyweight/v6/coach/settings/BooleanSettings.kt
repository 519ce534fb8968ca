/*
 * Named boolean setting with a visibility flag; no property has a default, so the JSON must supply
 * all three, non-null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BooleanSettings(
    @Json(name = "visibility")
    public val visibility: Boolean,
    @Json(name = "name")
    public val name: String,
    @Json(name = "value")
    public val `value`: Boolean,
)
