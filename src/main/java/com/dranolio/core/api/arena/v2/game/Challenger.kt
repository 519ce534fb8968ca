/*
 * Holds a challenger's required avatar URL and first name, mapped to the JSON keys avatar_url and
 * firstname.
 */
package com.dranolio.core.api.arena.v2.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Challenger(
  @Json(name = "avatar_url")
  public val avatarUrl: String,
  @Json(name = "firstname")
  public val firstname: String,
)
