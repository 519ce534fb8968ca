/*
 * Wraps a single required BadgeDetail under the JSON key badge, handled by
 * AchievementsBadgeResponseJsonAdapter.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AchievementsBadgeResponse(
  @Json(name = "badge")
  public val badge: BadgeDetail
)
