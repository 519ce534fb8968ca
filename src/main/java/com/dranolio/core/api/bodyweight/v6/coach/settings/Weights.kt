/*
 * Holds a weight in a WeightUnit and a pair flag; all three fields are required in JSON because
 * none has a default.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.dranolio.core.WeightUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Weights(
  @Json(name = "unit")
  public val unit: WeightUnit,
  @Json(name = "weight")
  public val weight: Double,
  @Json(name = "pair")
  public val pair: Boolean,
)
