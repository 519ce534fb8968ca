/*
 * Response body listing custom activities under the JSON key "custom_activities"; Moshi code
 * generation produces its adapter.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CustomActivitiesResponse(
  @Json(name = "custom_activities")
  val customActivities: List<CustomActivityListItem>,
)
