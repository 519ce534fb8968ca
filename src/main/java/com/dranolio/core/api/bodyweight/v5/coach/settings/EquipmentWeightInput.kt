/*
 * Names a piece of equipment by its slug and optionally carries its list of Weights, null when
 * absent.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EquipmentWeightInput(
    @Json(name = "equipment_slug") val equipmentSlug: String,
    @Json(name = "items") val items: List<Weights>? = null,
)
