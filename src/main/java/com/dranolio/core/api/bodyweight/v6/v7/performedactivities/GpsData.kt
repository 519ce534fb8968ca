/*
 * Holds a track as a list of coordinates, required under the JSON key "coordinates".
 */
package com.dranolio.core.api.bodyweight.v6.v7.performedactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GpsData(
  @Json(name = "coordinates")
  val coordinates: List<GpsDataCoordinate>
)
