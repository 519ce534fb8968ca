/*
 * Enumerates equipment categories, each holding in value the same wire string as its @Json name;
 * BASIC_EQUIPMENT alone carries the project's Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class  EquipmentType(public val `value`: String) {
  @Json(name = "no_equipment")
  NO_EQUIPMENT("no_equipment"),
  @Fallback
  @Json(name = "basic_equipment")
  BASIC_EQUIPMENT("basic_equipment"),
  @Json(name = "basic_gym_equipment")
  BASIC_GYM_EQUIPMENT("basic_gym_equipment"),
  @Json(name = "distance")
  DISTANCE("distance"),
}
