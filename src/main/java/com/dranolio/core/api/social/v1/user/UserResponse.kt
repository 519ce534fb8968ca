/*
 * Moshi model for a user lookup response: a non-null user and its metadata, read from the keys
 * "user" and "metadata".
 */
package com.dranolio.core.api.social.v1.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserResponse(
  @Json(name = "user")
  public val user: User,
  @Json(name = "metadata")
  public val metadata: Metadata
)
