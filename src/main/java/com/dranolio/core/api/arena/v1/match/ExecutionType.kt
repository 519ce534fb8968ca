/*
 * Kinds of execution, read from and written to JSON as lowercase names, with UNKNOWN as the
 * constant marked Fallback.
 */
package com.dranolio.core.api.arena.v1.match

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ExecutionType(
  public val `value`: String,
) {
  @Json(name = "rounds")
  ROUNDS("rounds"),
  @Json(name = "amrap_randomized")
  AMRAP_RANDOMIZED("amrap_randomized"),
  @Fallback
  @Json(name = "unknown")
  UNKNOWN("unknown"),
}
