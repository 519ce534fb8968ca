/*
 * Immutable model of one selected free-session item, mapped to snake_case JSON keys by Moshi.
 */
package com.dranolio.core.api.bodyweight.v7.calendar

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so the adapter rejects missing or null fields.
 */
@JsonClass(generateAdapter = true)
public data class FreeSessionSelectedItems(
  @Json(name = "type")
  public val type: FreeSessionWorkoutType,
  @Json(name = "title")
  public val title: String,
  @Json(name = "subtitle")
  public val subtitle: String,
  @Json(name = "base_activity_slug")
  public val baseActivitySlug: String,
  @Json(name = "duration")
  public val duration: String,
  @Json(name = "completed")
  public val completed: Boolean,
)
