package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A piece of equipment.
 */
@JsonClass(generateAdapter = true)
public data class Equipment(
  @Json(name = "type")
  public val type: EquipmentType,
  @Json(name = "text")
  public val text: String
)
