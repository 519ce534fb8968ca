/*
 * Holds equipment settings: three required strings, plus mandatory, optional and all equipment
 * lists, each list with an optional title.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three titles default to null, but EquipmentSettingsJsonAdapter always passes them
 * explicitly, so an absent key still ends up as null.
 */
@JsonClass(generateAdapter = true)
public data class EquipmentSettings(
  @Json(name = "name")
  public val name: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "cta")
  public val cta: String,
  @Json(name = "mandatory_title")
  public val mandatoryTitle: String? = null,
  @Json(name = "mandatory_list")
  public val mandatoryList: List<EquipmentItem?>,
  @Json(name = "optional_title")
  public val optionalTitle: String? = null,
  @Json(name = "optional_list")
  public val optionalList: List<EquipmentItem?>,
  @Json(name = "all_title")
  public val allTitle: String? = null,
  @Json(name = "all_list")
  public val allList: List<EquipmentItem?>,
)
