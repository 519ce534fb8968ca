/*
 * Wraps a CreateCustomActivity in an outer JSON object under the key custom_activity.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomActivityRequest(
  @Json(name = "custom_activity")
  val customActivity: CreateCustomActivity,
)
