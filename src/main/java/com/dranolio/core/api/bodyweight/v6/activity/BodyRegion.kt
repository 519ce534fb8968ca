/*
 * Names the body regions a JSON string can denote; the @Json annotations give each constant's JSON
 * name, and the value property holds that same string. UNKNOWN carries the project's @Fallback
 * mark.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A part of the human body.
 */
@JsonClass(generateAdapter = false)
public enum class BodyRegion(
  public val `value`: String
) {
  @Json(name = "legs") LEGS("legs"),
  @Json(name = "glutes") GLUTES("glutes"),
  @Json(name = "upper_leg") UPPER_LEG("upper_leg"),
  @Json(name = "upper_body") UPPER_BODY("upper_body"),
  @Json(name = "upper_back") UPPER_BACK("upper_back"),
  @Json(name = "chest") CHEST("chest"),
  @Json(name = "biceps") BICEPS("biceps"),
  @Json(name = "triceps") TRICEPS("triceps"),
  @Json(name = "shoulders") SHOULDERS("shoulders"),
  @Json(name = "core") CORE("core"),
  @Json(name = "abs") ABS("abs"),
  @Json(name = "lower_back") LOWER_BACK("lower_back"),
  @Json(name = "lower_leg") LOWER_LEG("lower_leg"),
  @Json(name = "forearm") FOREARM("forearm"),
  @Json(name = "full_body") FULL_BODY("full_body"),
  @Json(name = "arms") ARMS("arms"),
  @Json(name = "back") BACK("back"),
  /**
   * Unknown body region.
   */
  @Fallback
  @Json(name = "unknown") UNKNOWN("unknown"),
}
