/*
 * Pairs a ComparisonDiff type with a string value, read from JSON keys "type" and "value".
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PerformedBlockDiff(
  @Json(name = "type")
  val type: ComparisonDiff,
  @Json(name = "value")
  val value: String
)
