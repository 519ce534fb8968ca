/*
 * Wraps the Achievements object under the JSON key achievements, with its Moshi adapter generated
 * through JsonClass.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AchievementsResponse(
  @Json(name = "achievements")
  public val achievements: Achievements
)
