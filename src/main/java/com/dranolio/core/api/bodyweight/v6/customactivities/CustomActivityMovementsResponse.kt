/*
 * Response body holding movements under the JSON key "movements"; its adapter comes from Moshi
 * code generation.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CustomActivityMovementsResponse(
  @Json(name = "movements")
  val movements: List<Movement>,
)
