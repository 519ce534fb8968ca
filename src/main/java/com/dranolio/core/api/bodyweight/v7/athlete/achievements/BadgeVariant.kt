/*
 * Holds one badge variant decoded from JSON with snake_case keys.
 */
package com.dranolio.core.api.bodyweight.v7.athlete.achievements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Only pictureUrl, legacyPictureUrl and achieved have no defaults, so a decoder must supply them;
 * the rest default to null.
 */
@JsonClass(generateAdapter = true)
public data class BadgeVariant(
  @Json(name = "pb_time")
  public val pbTime: String? = null,
  @Json(name = "achieved_date")
  public val achievedDate: LocalDate? = null,
  @Json(name = "picture_url")
  public val pictureUrl: String,
  @Json(name = "legacy_picture_url")
  public val legacyPictureUrl: String,
  @Json(name = "training_id")
  public val trainingId: Int? = null,
  @Json(name = "achieved")
  public val achieved: Boolean,
  @Json(name = "base_activity_slug")
  public val baseActivitySlug: String? = null,
)
