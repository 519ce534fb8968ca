/*
 * Enumerates container kinds, each constant's value string equal to the JSON name it is read and
 * written under.
 */
package com.dranolio.core.api.bodyweight.v6.customactivities

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ContainerType(
  public val value: String,
) {

  @Json(name = "rounds")
  ROUNDS("rounds"),

  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
