/*
 * Holds a text and url pair, both required strings, under JSON keys of the same names.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EquipmentExternalInfo(
    @Json(name = "text") val text: String,
    @Json(name = "url") val url: String
)
