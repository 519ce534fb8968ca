/*
 * Lists the three GPS tracking modes, read from the JSON strings none, optional and required; NONE
 * carries the @Fallback mark.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GpsTracking(val value: String) {
  @Fallback
  @Json(name = "none")
  NONE("none"),

  @Json(name = "optional")
  OPTIONAL("optional"),

  @Json(name = "required")
  REQUIRED("required"),
}
