/*
 * Describes one skill path entry read from JSON with snake_case keys. Four strings are required,
 * and blocked_state may be absent, in which case it defaults to null.
 */
package com.dranolio.core.api.bodyweight.v5.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkillPathItem(
  @Json(name = "slug")
  val slug: String,
  @Json(name = "image_url")
  val imageUrl: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "subtitle")
  val subtitle: String,
  @Json(name = "blocked_state")
  val blockedState: BlockedState? = null
)
