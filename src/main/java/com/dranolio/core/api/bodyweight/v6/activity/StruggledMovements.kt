/*
 * Holds a titled list of struggled-movement options, and Moshi's generated adapter requires both
 * fields.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StruggledMovements(
    @Json(name = "title")
    public val title: String,
    @Json(name = "options")
    public val options: List<StruggledMovementsOption>,
)
