/*
 * Holds one choice's slug, name and selected flag, each non-null with no default value.
 */
package com.dranolio.core.api.bodyweight.v6.coach.sessions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QuickAdaptMultipleChoiceItem(
  @Json(name = "slug")
  val slug: String,
  @Json(name = "name")
  val name: String,
  @Json(name = "selected")
  val selected: Boolean,
)
