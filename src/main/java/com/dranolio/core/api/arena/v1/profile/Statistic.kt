/*
 * One labelled statistic: a value kept as a string, its title and an Appearance, all three
 * required.
 */
package com.dranolio.core.api.arena.v1.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Statistic(
  @Json(name = "value") public val `value`: String,
  @Json(name = "title") public val title: String,
  @Json(name = "appearance") public val appearance: Appearance,
)
