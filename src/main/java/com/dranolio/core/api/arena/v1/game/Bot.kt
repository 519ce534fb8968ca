/*
 * Holds a bot's first name and avatar URL, both required, as read from JSON.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Bot(
  @Json(name = "first_name") public val firstName: String,
  @Json(name = "avatar_url") public val avatarUrl: String,
)
