package com.dranolio.core.api.bodyweight.v6.activity

import com.dranolio.core.json.Fallback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A difficulty level.
 */
@JsonClass(generateAdapter = false)
public enum class Difficulty(
  public val `value`: String
) {
  /**
   * Easy difficulty.
   */
  @Json(name = "easy") EASY("easy"),
  /**
   * Medium difficulty.
   */
  @Json(name = "medium") MEDIUM("medium"),
  /**
   * Hard difficulty.
   */
  @Json(name = "hard") HARD("hard"),
  /**
   * Unknown difficulty.
   */
  @Fallback
  @Json(name = "unknown") UNKNOWN("unknown"),
}
