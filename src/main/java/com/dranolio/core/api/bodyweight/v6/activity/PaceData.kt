/*
 * Pairs a pace description text with a whole-number intensity; both are required in JSON.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaceData(
    @Json(name = "text")
    public val text: String,
    @Json(name = "intensity")
    public val intensity: Int,
)
