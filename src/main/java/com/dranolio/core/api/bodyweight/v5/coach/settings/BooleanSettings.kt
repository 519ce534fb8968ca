/*
 * Holds one named on/off setting as read from JSON: whether it is shown, its name and its current
 * value.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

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
