/*
 * Carries a new custom activity's title and its Container, both required when read from JSON.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCustomActivity(
  @Json(name = "title")
  val title: String,
  @Json(name = "container")
  val container: Container,
)
