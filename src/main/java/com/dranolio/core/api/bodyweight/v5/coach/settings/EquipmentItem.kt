/*
 * Describes one equipment entry with a required slug, name, image URL and selected flag, plus
 * optional settings and label that default to null when absent.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EquipmentItem(
    @Json(name = "slug") val slug: String,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "selected") val selected: Boolean,
    @Json(name = "settings") val settings: EquipmentItemSettings? = null,
    @Json(name = "label") val label: String? = null
)
