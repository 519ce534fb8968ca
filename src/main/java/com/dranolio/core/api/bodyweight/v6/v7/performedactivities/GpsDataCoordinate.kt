/*
 * One GPS point whose longitude and latitude are non-null Doubles, so both JSON keys are needed.
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GpsDataCoordinate(
  @Json(name = "longitude")
  val longitude: Double,
  @Json(name = "latitude")
  val latitude: Double
)
