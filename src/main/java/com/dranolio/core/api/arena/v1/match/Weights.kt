/*
 * Holds a weight as a Double value, its WeightUnit and a pair flag, each read from the JSON key of
 * the same name.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Weights(
  @Json(name = "value")
  public val `value`: Double,
  @Json(name = "unit")
  public val unit: WeightUnit,
  @Json(name = "pair")
  public val pair: Boolean,
)
