/*
 * Pairs a dimension type with an integer quantity; the adapter requires both keys.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExerciseDimension(
  @Json(name = "type")
  public val type: ExerciseDimensionType,
  @Json(name = "quantity")
  public val quantity: Int,
)
