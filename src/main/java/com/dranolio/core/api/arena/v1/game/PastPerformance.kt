/*
 * Holds one row of a performance list: ids, first and last name, rank, points, avatar URL, and
 * flags for the current user and for selection. Every property maps to a snake_case JSON key, and
 * none is nullable.
 */
package com.dranolio.core.api.arena.v1.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PastPerformance(
  @Json(name = "id")
  public val id: String,
  @Json(name = "user_id")
  public val userId: Int,
  @Json(name = "profile_id")
  public val profileId: Int,
  @Json(name = "first_name")
  public val firstName: String,
  @Json(name = "last_name")
  public val lastName: String,
  @Json(name = "rank")
  public val rank: Int,
  @Json(name = "points")
  public val points: Int,
  @Json(name = "is_current_user")
  public val isCurrentUser: Boolean,
  @Json(name = "avatar_url")
  public val avatarUrl: String,
  @Json(name = "selected")
  public val selected: Boolean
)
