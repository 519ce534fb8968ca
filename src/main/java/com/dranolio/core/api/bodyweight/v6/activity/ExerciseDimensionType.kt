/*
 * Lists dimension kinds, each with a value string identical to its @Json wire name; UNKNOWN alone
 * carries the project's Fallback annotation.
 */
package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class  ExerciseDimensionType(public val `value`: String) {
  @Json(name = "repetition")
  REPETITION("repetition"),
  @Json(name = "time")
  TIME("time"),
  @Json(name = "distance")
  DISTANCE("distance"),
  @Json(name = "percent_one_rep_max")
  PERCENT_ONE_REP_MAX("percent_one_rep_max"),
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
