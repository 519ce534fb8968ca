/*
 * Holds a personal-best value string and a star flag, read from the JSON keys value and star.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LastPersonalBest(
  @param:Json(name = "value") public val `value`: String,
  @param:Json(name = "star") public val star: Boolean,
)
