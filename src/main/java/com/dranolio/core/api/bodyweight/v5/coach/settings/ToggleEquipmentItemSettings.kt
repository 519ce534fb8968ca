/*
 * Models one toggleable equipment entry: slug, text and selected are required, while image_url is
 * optional and defaults to null.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleEquipmentItemSettings(
    @Json(name = "slug") val slug: String,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "text") val text: String,
    @Json(name = "selected") val selected: Boolean,
)
