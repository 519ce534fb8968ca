/*
 * Pairs an equipment slug with an optional weights list, and items defaults to null when absent.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EquipmentWeightInput(
  @Json(name = "equipment_slug")
  public val equipmentSlug: String,
  @Json(name = "items")
  public val items: List<Weights?>? = null,
)
