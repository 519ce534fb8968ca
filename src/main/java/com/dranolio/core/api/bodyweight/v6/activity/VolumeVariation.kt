/*
 * Pairs a required volume string with its base activity slug, both read from snake_case JSON keys.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VolumeVariation(
    @Json(name = "volume") val volume: String,
    @Json(name = "base_activity_slug") val baseActivitySlug: String
)
