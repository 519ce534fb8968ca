/*
 * Holds the required sections list, read and written under the JSON key sections by
 * AchievementsJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Achievements(
  @Json(name = "sections")
  public val sections: List<Section>
)
