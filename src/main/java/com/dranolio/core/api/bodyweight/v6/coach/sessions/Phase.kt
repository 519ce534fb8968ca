package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class Phase(
  public val `value`: String,
) {
  @Json(name = "accumulation")
  ACCUMULATION("accumulation"),
  @Json(name = "transmutation")
  TRANSMUTATION("transmutation"),
  @Json(name = "realisation")
  REALISATION("realisation"),
  @Json(name = "competition")
  COMPETITION("competition"),
  @Json(name = "deloading")
  DELOADING("deloading"),
  /**
   * This value is used as fallback when the client encounters an unknown value
   */
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
