/*
 * Carries one selectable skill path as the JSON gives it; Moshi maps the snake_case keys, the four
 * strings are required, and blocked_state may be absent or null.
 */
package com.dranolio.core.api.bodyweight.v6.coach.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SkillPathItem(
  @Json(name = "slug") public val slug: String,
  @Json(name = "image_url") public val imageUrl: String,
  @Json(name = "title") public val title: String,
  @Json(name = "subtitle") public val subtitle: String,
  @Json(name = "blocked_state") public val blockedState: BlockedState? = null,
)
